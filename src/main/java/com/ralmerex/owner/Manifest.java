/*
 * Holds the app's custom permission name as a string constant.
 */
package com.ralmerex.owner;

public final class Manifest {
  public static final class permission {
    public static final String owner = "getui.permission.GetuiService.com.czy.owner";
  }
}
