/*
 * Acts as one function type whose behaviour is picked by selector: 0 and 1 pass a Throwable on, 2
 * returns a consent flag, and other values return Unit.
 */
package com.evtetec.webapp.core.engine.brains

import androidx.lifecycle.m0

import com.evtetec.marketingprivacy.data.ProviderConsentStatus
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager

class FunctionAdapter(
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            0 -> CoreBrain.logAdvertisingIdError(value as Throwable)
            1 -> DefaultSocketManager.s(value as Throwable)
            2 -> (value as ProviderConsentStatus).consentGranted
            else -> {
                // A wrong argument type throws ClassCastException here, as in every branch.
                value as m0
                Unit
            }
        }
    }
}
