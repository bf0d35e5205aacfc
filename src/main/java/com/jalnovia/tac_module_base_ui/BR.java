package com.jalnovia.tac_module_base_ui;

/**
 * Data-binding variable ids of this module; _all (0) stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
