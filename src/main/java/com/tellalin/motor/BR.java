/*
 * Declares one public static constant, _all, set to zero.
 */
package com.tellalin.motor;

public class BR {
  public static final int _all = 0;
}
