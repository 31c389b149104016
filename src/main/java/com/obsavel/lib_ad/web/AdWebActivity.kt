/*
 * Empty activity; Hilt_AdWebActivity supplies its injection and Hilt view model factory.
 */
package com.obsavel.lib_ad.web

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdWebActivity : Hilt_AdWebActivity()
