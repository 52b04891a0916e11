/*
 * Routes error-level logging: every Channel overload passes its message, throwable, or both
 * straight through to the matching Timber.e call.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.Timber

internal class AndroidErrorChannel : Channel {
    override fun invoke(message: String) {
        Timber.e(message)
    }

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }

    override fun invoke(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
