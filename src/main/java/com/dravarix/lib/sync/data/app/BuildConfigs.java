/*
 * Compile-time switch: when true, both REST adapters log full request and response traffic.
 */
package com.dravarix.lib.sync.data.app;

public class BuildConfigs {

  public static final boolean PRINT_NETWORK_FULL_LOG = false;

}
