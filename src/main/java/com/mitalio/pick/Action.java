/*
 * Action name strings for a single pick and a multiple pick.
 */
package com.mitalio.pick;

public class Action {
    public static final String ACTION_PICK = "syvatix.ACTION_PICK";
    public static final String ACTION_MULTIPLE_PICK = "syvatix.ACTION_MULTIPLE_PICK";
}
