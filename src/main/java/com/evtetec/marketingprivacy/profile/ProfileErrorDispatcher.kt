/*
 * Adapts one single-argument callback to several unrelated handlers, picked by an integer kind
 * fixed at construction. Kinds 0 and 1 pass the target and argument to static helpers and return
 * their result. The other kinds treat the argument as a Throwable and return Unit.
 */
package com.evtetec.marketingprivacy.profile

import androidx.glance.appwidget.t0

import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.location.LocationRepository
import com.solrotix.dataprivacy.model.ProfileSyncConfiguration
import com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function2

// Shared callback; [kind] selects which handler runs on [target].
class ProfileErrorDispatcher(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The casts assume the target and argument match the kind, and a mismatch throws
     * ClassCastException; any kind above 2 takes the last branch.
     */
    override fun invoke(param1: Any?): Any? = when (kind) {
        0 -> ProfileUpdateProviderDs.toInitializedProfileUpdate(target as ProfileUpdateProviderDs, param1 as ProfileSyncConfiguration)
        1 -> WebAppGateway.isVersionSupported(target as WebAppGateway, param1 as WebApp)
        2 -> {
            val repo = target as LocationRepository
            val throwable = param1 as Throwable
            repo.courier.send(
                ErrorEvent("Error retrieving IP address", throwable)
            )
            Unit
        }
        else -> {
            val fn = target as Function2<*, *, *>
            val throwable = param1 as Throwable
            t0.c(throwable, "throwable", DebugSettingsViewModel::class.java, fn, throwable)
            Unit
        }
    }
}
