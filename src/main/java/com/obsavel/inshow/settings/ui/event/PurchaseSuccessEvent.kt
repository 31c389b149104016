package com.obsavel.inshow.settings.ui.event

/**
 * Posted on the EventBus when a purchase or a restore makes the user VIP.
 */
class PurchaseSuccessEvent
