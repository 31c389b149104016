package com.obsavel.framework.core.base

import androidx.databinding.ViewDataBinding

/**
 * Data-binding activity base for app screens; everything comes from [BaseActivity].
 */
abstract class AppBaseActivity<V : ViewDataBinding, H : BaseViewModel> : BaseActivity<V, H>()
