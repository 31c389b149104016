package com.obsavel.framework.core;

/**
 * <p>A data binding framework generated class to provide constants that map to
 * a binding layouts variables.</p>
 */
public class BR {
    /**
     * The data binding's trivial constant for no variables.
     */
    public static final int _all = 0;

    /**
     * Ids are numbered in alphabetical order of the variable names, after _all at 0. The data
     * binding build regenerates this file, so hand edits are lost.
     */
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

    /**
     * viewModel and viewmodel are distinct variables with distinct ids. Setting one does not set
     * the other.
     */
    public static final int viewModel = 20;

    public static final int viewmodel = 21;

    public static final int visibility = 22;
}
