package com.obsavel.framework.common.eventbusbean

/** Posted when an app is installed, so app lists can refresh. */
class AppInstallBean
