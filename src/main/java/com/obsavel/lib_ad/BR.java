package com.obsavel.lib_ad;

/**
 * <p>A data binding framework generated class to provide constants that map to
 * a binding layouts variables.</p>
 * The ids are the app-wide ones of com.obsavel.framework.core.BR.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 20;
}
