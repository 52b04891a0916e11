/*
 * Adapts an Rx Function so that one class can serve as several mappers, chosen by an integer kind.
 * Kinds 0 to 3 hand the stored function and the input to static helpers, and any other kind calls
 * the function directly.
 */
package com.evtetec.marketingprivacy.profile

import com.evtetec.paywall.accounthold.injection.AccountHoldMviModule
import com.evtetec.webapp.core.WebAppGateway
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager
import com.melrolio.fantasyservice.logo.ImageUploadAction

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

// Shared Rx mapper; [kind] selects which handler applies [function].
class ProfileMapFunction(
    val function: Function1<Any?, Any?>,
    val kind: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any = when (kind) {
        0 -> ProfileUpdateProviderDs.toProfileUpdateSource(function as ProfileDispatchFunction, t)
        1 -> AccountHoldMviModule.mapToIntent(function as ProfileDispatchFunction, t)
        2 -> WebAppGateway.applyMapper(function as ProfileDispatchFunction, t)
        3 -> DefaultEventEdgeManager.e(function as ProfileDispatchFunction, t)
        else -> {
            // The default branch expects an ImageUploadAction whose result is a SingleSource;
            // otherwise the casts throw.
            val action = function as ImageUploadAction
            action(t) as SingleSource<*>
        }
    }
}
