/*
 * Integer ids of data-binding variables, passed to setVariable to pick the variable; _all is 0 and
 * every other name has a distinct id.
 */
package com.rensarel.self_service;

public class BR {
  public static final int _all = 0;

  public static final int labelText = 4;

  public static final int messageText = 5;

  public static final int selectedIndex = 2;

  public static final int settingsViewModel = 1;

  public static final int simcardInfo = 3;

  public static final int viewModel = 6;
}
