/*
 * Period units, each converting a cycle count into approximate days with no calendar awareness.
 */
package com.sysalor.googlepay.data

import java.io.Serializable

enum class CycleUnit: Serializable {
    DAY {
        override fun toDays(cycleCount: Int) = cycleCount
    },
    WEEK {
        override fun toDays(cycleCount: Int) = cycleCount * 7
    },
    MONTH {
        // Months are a fixed 30 days, so MONTH.toDays(2) returns 60.
        override fun toDays(cycleCount: Int) = cycleCount * 30
    },
    YEAR {
        override fun toDays(cycleCount: Int) = cycleCount * 365
    };

    abstract fun toDays(cycleCount: Int): Int
}
