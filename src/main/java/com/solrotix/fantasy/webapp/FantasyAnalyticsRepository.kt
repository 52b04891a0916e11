/*
 * Supplies the web app with analytics global variables by zipping three asynchronous lookups
 * through AnalyticsGlobalVariablesFunction. Its services are public properties because that
 * function reads them directly while building the map. The repository is therefore both the entry
 * point and the source of device, connectivity, notification and entitlement state.
 */
package com.solrotix.fantasy.webapp

import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mydisney.OneIdService
import com.evtetec.webapp.core.repository.AnalyticsRepository
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import io.reactivex.Single

class FantasyAnalyticsRepository(
    val application: Application,
    val notificationHelper: NotificationHelper,
    val baseUserEntitlementManager: UserEntitlementManager,
    val entitlementsRepository: SessionEntitlements,
    val deviceInfo: DeviceInfo,
    val oneIdService: OneIdService,
    val darkModeService: DarkModeService,
    val advertisingIdService: AdvertisingIdService,
    val connectivityService: ConnectivityService,
    val cincoTelxBuilder: CincoTelxBuilder,
    val sessionTelxBuilder: SessionTelxBuilder,
    private val cohortsRepository: CohortsRepository
) : AnalyticsRepository {

    override fun webAppAnalyticsGlobalVariables(): Single<Map<String, String>> {
        // The contexts and cohort are captured when this method runs, not on subscription. A
        // Single kept and subscribed later reports them as of creation.
        val cincoTelxContext = cincoTelxBuilder.build()
        val cincoSessionTelxContext = sessionTelxBuilder.build()
        // Only the first cached cohort flagged as a wholesale user is passed on; if none is
        // flagged, null is passed.
        val cohort = cohortsRepository.cachedCohorts.firstOrNull { it.isWholesaleUser() }
        // zip waits for the OneID session, the first entitlement session-state emission and the ad
        // ID. If any of them fails, or the state stream completes without emitting, the combined
        // Single errors.
        return Single.zip(
            oneIdService.session(),
            baseUserEntitlementManager.sessionStateChanges().firstOrError(),
            advertisingIdService.retrieveAdvertisingId(),
            AnalyticsGlobalVariablesFunction(
                this,
                cincoTelxContext,
                cincoSessionTelxContext,
                cohort
            )
        )
    }
}
