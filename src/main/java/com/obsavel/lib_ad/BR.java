/*
 * Data-binding variable ids for this module, one int per bindable name in sorted order, with _all
 * fixed at 0. viewModel and viewmodel differ only in case and are separate ids, 20 and 21.
 * DataBinderMapperImpl names popup_layout's variable by framework core's BR id, not this one.
 */
package com.obsavel.lib_ad;

public class BR {
  public static final int _all = 0;

  public static final int appInfo = 1;

  public static final int appName = 2;

  public static final int enter = 3;

  public static final int feedback = 4;

  public static final int fileInfo = 5;

  public static final int image = 6;

  public static final int imgPath = 7;

  public static final int isVip = 8;

  public static final int kThis = 9;

  public static final int listener = 10;

  public static final int media = 11;

  public static final int permission = 12;

  public static final int permissionInfo = 13;

  public static final int point = 14;

  public static final int record = 15;

  public static final int rubbishSize = 16;

  public static final int rubbishUnit = 17;

  public static final int shortcut = 18;

  public static final int trial = 19;

  public static final int viewModel = 20;

  public static final int viewmodel = 21;

  public static final int visibility = 22;
}
