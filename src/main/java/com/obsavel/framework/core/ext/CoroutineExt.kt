/*
 * Shortcuts that start or switch coroutines on a fixed dispatcher. The launchOn functions start a
 * block in the scope owned by a ViewModel or LifecycleOwner, so the work is cancelled along with
 * that owner; the returned Job and the block's result are discarded. The with functions suspend
 * the caller, run the block on the chosen dispatcher and return its value.
 */
package com.obsavel.framework.core.ext

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * viewModelScope is cancelled when the ViewModel is cleared, which stops the block at its next
 * suspension point.
 */
fun <T> androidx.lifecycle.ViewModel.launchOnIO(block: suspend CoroutineScope.() -> T) {
    viewModelScope.launch(Dispatchers.IO) { block() }
}

fun <T> androidx.lifecycle.ViewModel.launchOnMain(block: suspend CoroutineScope.() -> T) {
    viewModelScope.launch(Dispatchers.Main) { block() }
}

fun <T> androidx.lifecycle.ViewModel.launchOnDefault(block: suspend CoroutineScope.() -> T) {
    viewModelScope.launch(Dispatchers.Default) { block() }
}

fun <T> androidx.lifecycle.ViewModel.launchOnUnconfined(block: suspend CoroutineScope.() -> T) {
    viewModelScope.launch(Dispatchers.Unconfined) { block() }
}


/**
 * lifecycleScope is cancelled once the owner's lifecycle is destroyed.
 */
fun <T> androidx.lifecycle.LifecycleOwner.launchOnIO(block: suspend CoroutineScope.() -> T) {
    lifecycleScope.launch(Dispatchers.IO) { block() }
}

fun <T> androidx.lifecycle.LifecycleOwner.launchOnMain(block: suspend CoroutineScope.() -> T) {
    lifecycleScope.launch(Dispatchers.Main) { block() }
}

fun <T> androidx.lifecycle.LifecycleOwner.launchOnDefault(block: suspend CoroutineScope.() -> T) {
    lifecycleScope.launch(Dispatchers.Default) { block() }
}

fun <T> androidx.lifecycle.LifecycleOwner.launchOnUnconfined(block: suspend CoroutineScope.() -> T) {
    lifecycleScope.launch(Dispatchers.Unconfined) { block() }
}


suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO) { block() }

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main) { block() }

/**
 * Unconfined starts the block on the calling thread, and after its first suspension it continues
 * on whichever thread resumed it.
 */
suspend fun <T> withUnconfinedContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Unconfined) { block() }

suspend fun <T> withDefaultContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default) { block() }
