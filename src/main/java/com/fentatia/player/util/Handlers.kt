/*
 * Detects main-thread use by comparing the current thread with the main Looper's thread; the check
 * functions throw IllegalStateException on a mismatch.
 */
package com.fentatia.player.util

import android.os.Looper

fun checkMainThread() {
    check(isMainThread()) { "Should be called from the main thread, not ${Thread.currentThread()}" }
}

fun checkNotMainThread() {
    check(!isMainThread()) { "Should not be called from the main thread" }
}

fun isMainThread() = Looper.getMainLooper().thread === Thread.currentThread()
