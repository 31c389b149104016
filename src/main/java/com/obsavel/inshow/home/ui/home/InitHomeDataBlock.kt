package com.obsavel.inshow.home.ui.home

import kotlinx.coroutines.CoroutineScope

/** Home's first data load, run on the IO dispatcher. */
class InitHomeDataBlock(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCleanupRecords()
    }
}
