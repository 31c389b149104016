/*
 * Process-wide mutable holders for the GPU renderer and vendor strings, shared between the code
 * that writes them and the code that reads them.
 */
package com.obsavel.framework.common.utils

/**
 * The GPU's GL_RENDERER and GL_VENDOR strings, filled in by whoever has a GL context at hand;
 * null until then.
 */
object OpenGLEnvVariables {

    @JvmField
    var gpuRenderer: String? = null

    @JvmField
    var gpuVendor: String? = null
}
