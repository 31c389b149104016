package com.obsavel.framework.core.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's ViewModels. It has a no-argument constructor, so screens without their own
 * logic can use it directly through viewModels().
 */
open class BaseViewModel : ViewModel()
