/*
 * Assembles the telemetry context chain: a root courier whose builder snapshots device,
 * connectivity, entitlement and app details, a constant courier holding one random identifier, and
 * a reactive courier driven by user-session data. The reactive path merges four user-state streams
 * with combineLatest into a UserSessionBundle. It then attaches the latest advertising ID and
 * OneId event via withLatestFrom to produce FantasyApplicationTelxContext. Each source stream
 * passes through toOptionalSwallowError and is read through SimpleOptional.value before use.
 */
package com.solrotix.fantasy.application.telemetry

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import com.comscore.android.CommonUtils
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.PowerService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.courier.ReactiveContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.extensions.getPackageInfoCompat
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.telx.Telx
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.evtetec.util.toOptionalSwallowError
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.dss.flex.cohorts.Cohort
import com.solrotix.entitlements.SessionEntitlements
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Emits nothing until all four wrapped streams have each emitted once; after that, a change in any
 * one of them emits a fresh bundle built from the latest value of every stream, so a new cohort
 * list alone re-emits the unchanged OneId and entitlement sessions.
 */
private fun userSession(
    oneIdService: OneIdService,
    brazeHelper: BrazeHelper,
    baseUserEntitlementManager: UserEntitlementManager,
    cohortsRepository: CohortsRepository,
): Observable<UserSessionBundle> =
    Observable.combineLatest(
        oneIdService.sessionUpdateEvents().toOptionalSwallowError(),
        baseUserEntitlementManager.sessionStateChanges().toOptionalSwallowError(),
        brazeHelper.brazeRepository()
            .userSubscribedUpdates()
            .toOptionalSwallowError(),
        cohortsRepository.cohortsObservable().toOptionalSwallowError(),
        Function4 { didSession: SimpleOptional<OneIdSession>,
            bamSession: SimpleOptional<Session>,
            userSubscribedMktOffers: SimpleOptional<Boolean>,
            cohorts: SimpleOptional<List<Cohort>> ->
            UserSessionBundle(
                didSession.value,
                bamSession.value,
                userSubscribedMktOffers.value,
                cohorts.value,
            )
        },
    )

/**
 * Only a new UserSessionBundle produces output; changes to the ad ID and the OneId event are only
 * sampled. The notification state, entitlement flag and entitlements are read from their services
 * at the moment each context is built, not observed.
 */
internal fun createApplicationContextSource(
    oneIdService: OneIdService,
    notificationHelper: NotificationHelper,
    brazeHelper: BrazeHelper,
    advertisingIdService: AdvertisingIdService,
    baseUserEntitlementManager: UserEntitlementManager,
    entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
    cohortsRepository: CohortsRepository,
): Observable<FantasyApplicationTelxContext> {
    val userSessions = userSession(oneIdService, brazeHelper, baseUserEntitlementManager, cohortsRepository)
    // Converted from a single-value source to an Observable so that withLatestFrom can sample it;
    // with no startWith here, no context is emitted until this source has produced its first
    // value.
    val googleAdIds =
        advertisingIdService.retrieveAdvertisingId()
            .map { it.id }
            .toObservable()
            .toOptionalSwallowError()
    // startWith seeds an empty optional so withLatestFrom is not held back waiting for the first
    // OneId event; until one arrives, the context's event field is the empty optional's value.
    val oneIdEvents =
        oneIdService.events()
            .toOptionalSwallowError()
            .startWith(emptySimpleOptional())
    // withLatestFrom drops any bundle emitted before both side streams have a value. The
    // subscribed-offers flag uses == true so that a missing value counts as false.
    return userSessions.withLatestFrom(
        googleAdIds,
        oneIdEvents,
        Function3 { (oneIdSession, bamSession, userSubscribedMktOffers, cohorts): UserSessionBundle,
            googleAdIdOptional: SimpleOptional<String>,
            oneIdEventOptional: SimpleOptional<OneIdEvent> ->
            FantasyApplicationTelxContext(
                dayOfWeek(),
                oneIdSession,
                oneIdEventOptional.value,
                bamSession,
                entitlementsRepositoryLazy,
                notificationHelper.notificationsEnabled(),
                userSubscribedMktOffers == true,
                false,
                baseUserEntitlementManager.isEntitled,
                googleAdIdOptional.value,
                baseUserEntitlementManager.entitlements,
                cohorts,
            )
        },
    )
}

/**
 * Chains the reactive application context under parentCourier; each call builds a new context
 * stream from the given services.
 */
@Suppress("LongParameterList")
internal fun createApplicationCourier(
    parentCourier: Courier,
    oneIdService: OneIdService,
    notificationHelper: NotificationHelper,
    brazeHelper: BrazeHelper,
    advertisingIdService: AdvertisingIdService,
    baseUserEntitlementManager: UserEntitlementManager,
    entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
    cohortsRepository: CohortsRepository,
): ReactiveContextCourier =
    ReactiveContextCourier(
        parent = parentCourier,
        reactiveContext =
            createApplicationContextSource(
                oneIdService,
                notificationHelper,
                brazeHelper,
                advertisingIdService,
                baseUserEntitlementManager,
                entitlementsRepositoryLazy,
                cohortsRepository,
            ),
    )

/**
 * The UUID is generated once per call, so this courier's context keeps the same identifier until a
 * new courier is created.
 */
fun createIdentificationCourier(parentCourier: Courier): ConstantContextCourier =
    ConstantContextCourier(parentCourier, UUID.randomUUID().toString()
        .let(::FantasyIdentificationContext))

/**
 * The builder is a lambda, so connectivity, orientation, power-save, dark mode and entitlement
 * values are read each time it runs, and eventId gets a fresh UUID on each run. Its parent is
 * RootChainNode, which makes it the base of the chain.
 */
internal fun createRootCourier(
    telx: Telx,
    application: Application,
    deviceInfo: DeviceInfo,
    connectivityService: ConnectivityService,
    powerService: PowerService,
    baseUserEntitlementManager: UserEntitlementManager,
    darkModeService: DarkModeService,
    entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
): BuilderContextCourier =
    BuilderContextCourier(
        parent = RootChainNode(telx),
        builderContext = {
            FantasyRootTelxContext(
                eventId = UUID.randomUUID().toString(),
                deviceName = deviceInfo.name,
                tablet = deviceInfo.tablet,
                airplaneMode = connectivityService.airplaneMode(),
                wifiConnected = connectivityService.wifiConnected(),
                internetConnected = connectivityService.internetConnected(),
                hasEspnAppInstalled = espnAppInstalled(application),
                deviceOrientation = application.resources.configuration.orientation,
                systemAgent = System.getProperty("http.agent"),
                languageCode = Locale.getDefault().language,
                deviceModel = Build.MODEL,
                hasEspnPlus = baseUserEntitlementManager.hasEspnEntitlement(),
                entitlementsRepositoryLazy = entitlementsRepositoryLazy,
                rooted = CommonUtils.isDeviceRooted(),
                googlePlayServicesAvailable =
                    GoogleApiAvailability
                        .getInstance()
                        .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS,
                powerSaveMode = powerService.powerSaveMode(),
                captivePortalCheck = connectivityService.captivePortal(),
                applicationId = "com.solrotix.fantasy",
                applicationVersionName = "9.10.0",
                applicationVersionCode = 1,
                isDarkModeEnabled = darkModeService.isDarkModeEnabled(),
            )
        },
    )

/** English name of the current day of the week, e.g. "Monday". */
fun dayOfWeek(): String =
    SimpleDateFormat("EEEE", Locale(Locale.ENGLISH.language, Locale.US.country)).format(Date())

/**
 * Looks up the package with getPackageInfoCompat and treats a successful lookup as installed. Only
 * NameNotFoundException maps to false, after its message is logged; any other exception reaches
 * the caller.
 */
private fun espnAppInstalled(application: Application): Boolean {
    try {
        application.packageManager.getPackageInfoCompat("com.solrotix.score_center", PackageManager.GET_META_DATA)
        return true
    } catch (exception: PackageManager.NameNotFoundException) {
        DevLog.debug(exception.message.orEmpty())
        return false
    }
}
