package com.obsavel.framework.common.eventbusbean

/** EventBus event: close the mask page shown over an interstitial. */
class MaskCloseBean
