package com.obsavel.inshow.settings.ui.event

/** EventBus event: a subscription was bought or restored. */
/**
 * Posted on the EventBus when a purchase or a restore makes the user VIP.
 */
class PurchaseSuccessEvent
