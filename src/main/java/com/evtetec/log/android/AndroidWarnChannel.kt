/*
 * Routes warn-level logging: each Channel overload hands its message, throwable, or both unchanged
 * to the matching Timber.w call.
 */
package com.evtetec.log.android

import com.evtetec.log.Channel
import com.evtetec.log.Timber

internal class AndroidWarnChannel : Channel {
    override fun invoke(message: String) {
        Timber.w(message)
    }

    override fun invoke(throwable: Throwable) {
        Timber.w(throwable)
    }

    override fun invoke(throwable: Throwable, message: String) {
        Timber.w(throwable, message)
    }
}
