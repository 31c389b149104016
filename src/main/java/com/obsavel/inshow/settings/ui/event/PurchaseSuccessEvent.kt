package com.obsavel.inshow.settings.ui.event

/** EventBus event: a subscription was bought or restored. */
class PurchaseSuccessEvent
