/*
 * Fixed integer identifiers, one per name, numbered from zero in declaration order.
 */
package com.test.jni.civilaviation_android;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int user = 2;

  public static final int viewModel = 3;

  public static final int vm = 4;
}
