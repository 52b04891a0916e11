/*
 * Routes verbose-level logging: every Channel overload passes its message, throwable, or both
 * straight through to the matching Timber.v call.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.Timber

internal class AndroidVerboseChannel : Channel {
    override fun invoke(message: String) {
        Timber.v(message)
    }

    override fun invoke(throwable: Throwable) {
        Timber.v(throwable)
    }

    override fun invoke(throwable: Throwable, message: String) {
        Timber.v(throwable, message)
    }
}
