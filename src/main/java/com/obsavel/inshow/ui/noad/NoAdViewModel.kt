/*
 * View model for the no-ad page; it adds no state of its own.
 */
package com.obsavel.inshow.ui.noad

import com.obsavel.framework.core.base.BaseViewModel

class NoAdViewModel : BaseViewModel()
