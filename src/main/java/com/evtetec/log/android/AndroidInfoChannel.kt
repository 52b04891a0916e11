/*
 * Routes info-level logging: each Channel overload hands its message, throwable, or both unchanged
 * to the matching Timber.i call.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.Timber

internal class AndroidInfoChannel : Channel {
    override fun invoke(message: String) {
        Timber.i(message)
    }

    override fun invoke(throwable: Throwable) {
        Timber.i(throwable)
    }

    override fun invoke(throwable: Throwable, message: String) {
        Timber.i(throwable, message)
    }
}
