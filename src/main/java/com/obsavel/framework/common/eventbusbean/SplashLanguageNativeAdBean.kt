package com.obsavel.framework.common.eventbusbean

/** Posted (sticky) when the language screen's native ad has loaded. */
class SplashLanguageNativeAdBean
