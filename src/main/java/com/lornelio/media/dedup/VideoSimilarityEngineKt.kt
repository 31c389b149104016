package com.lornelio.media.dedup

/**
 * Frames compared per video when confirming a cluster; GroupingTask uses 2 when confirmation is
 * off.
 */
internal const val CLUSTER_CHECK_SAMPLES = 3
