/*
 * Fixed row ids under which the single cached MRT and district records are stored.
 */
package com.dravarix.lib.sync.data.app;

public class Constants {
    public static final long MRT_DB_ID = 1;
    public static final long DISTRICT_DB_ID = 2;
}
