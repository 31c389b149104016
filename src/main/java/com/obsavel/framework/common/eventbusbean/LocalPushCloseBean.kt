package com.obsavel.framework.common.eventbusbean

/** EventBus event without data. */
class LocalPushCloseBean
