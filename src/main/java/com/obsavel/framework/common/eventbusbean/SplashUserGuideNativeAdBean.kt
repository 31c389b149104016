package com.obsavel.framework.common.eventbusbean

/** Posted (sticky) when the user guide's native ad has loaded. */
class SplashUserGuideNativeAdBean
