/*
 * Keeps the set of placements currently loading, guarded by the instance's lock.
 */
package com.sysalor.ad.adbase

/** Allows one load at a time per placement. */
class AdThreadManager private constructor() {
    private val loading = HashSet<String>()

    val statistics: String
        @Synchronized get() = "loading=$loading"

    /**
     * HashSet.add returns false for a placement already in the set, so a second permit is refused
     * until releaseLoadPermit.
     */
    @Synchronized
    fun tryAcquireLoadPermit(placement: String): Boolean = loading.add(placement)

    @Synchronized
    fun releaseLoadPermit(placement: String) {
        loading.remove(placement)
    }

    companion object {
        private val manager by lazy { AdThreadManager() }

        @JvmStatic
        fun getInstance() = manager
    }
}
