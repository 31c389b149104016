/*
 * Empty activity whose injection and view model support come from Hilt_MaskActivity.
 */
package com.obsavel.lib_ad.mask

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaskActivity : Hilt_MaskActivity()
