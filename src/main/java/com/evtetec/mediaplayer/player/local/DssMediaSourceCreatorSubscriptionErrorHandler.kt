/*
 * Handles an error by logging one fixed message through DevLog; the throwable's contents are not
 * logged.
 */
package com.evtetec.mediaplayer.player.local

import com.evtetec.log.DevLog

import io.reactivex.functions.Consumer

object DssMediaSourceCreatorSubscriptionErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DevLog.error("Waited for a in DssMediaSourceCreator")
    }
}
