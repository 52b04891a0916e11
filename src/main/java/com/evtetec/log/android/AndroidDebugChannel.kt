/*
 * Routes debug-level logging: each Channel overload hands its message, throwable, or both
 * unchanged to the matching Timber.d call.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.Timber

internal class AndroidDebugChannel : Channel {
    override fun invoke(message: String) {
        Timber.d(message)
    }

    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }

    override fun invoke(throwable: Throwable, message: String) {
        Timber.d(throwable, message)
    }
}
