package com.sysalor.ad.extensions

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The thread ad preloads run on. */
val adExecutor: ExecutorService = Executors.newSingleThreadExecutor()
