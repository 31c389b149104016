/*
 * An empty final class that declares no fields or methods.
 */
package com.obsavel.libenjoypay.callback;

public final class IBillingCallbackKt {}
