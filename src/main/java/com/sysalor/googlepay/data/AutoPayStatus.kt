/*
 * Serializable auto-pay status query result with code and message; token defaults to empty,
 * balance threshold to zero.
 */
package com.sysalor.googlepay.data

import java.io.Serializable

data class AutoPayStatus(
    /**
     * AutoPayStatus查询结果码
     * */
    val retCode: Int,

    /**
     * status查询结果 描述
     * */
    val retMsg: String,

    /**
     * token字段
     * */
    val token: String = "",

    /**
     * 余额阈值
     * */
    val balanceThreshold: Int = 0
) : Serializable
