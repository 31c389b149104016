package com.obsavel.framework.common.data.source.remote

/**
 * Base of the beans parsed from server responses.
 */
open class BaseResponse

/**
 * True when a response was received and parsed; null means the request failed.
 */
fun BaseResponse?.isSuccessful(): Boolean = this != null
