package com.obsavel.framework.common.data.source.remote

/**
 * Base of the beans sent as server request bodies.
 */
open class BaseRequest
