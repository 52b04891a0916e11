/*
 * Builds the telemetry context chain for the fantasy app: a root courier that snapshots device,
 * connectivity and entitlement state, an identification courier holding a random id, and an
 * application courier fed by a reactive stream of user-session data. Each courier takes a parent
 * courier, so callers link them by passing one's result into the next. The application stream
 * merges OneID sessions, billing sessions and marketing-subscription updates, then attaches the
 * latest ad id, OneID event and Firebase id each time the session data changes.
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
import com.evtetec.telx.Telx
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.FantasyBuildConfig
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.onboarding.DidSession
import com.solrotix.onboarding.OneIdService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.Triple

fun createApplicationCourier(
    parentCourier: Courier,
    oneIdService: OneIdService,
    notificationHelper: NotificationHelper,
    brazeHelper: BrazeHelper,
    advertisingIdService: AdvertisingIdService,
    firebaseService: FirebaseService,
    baseUserEntitlementManager: BaseUserEntitlementManager
): ReactiveContextCourier = ReactiveContextCourier(
    parentCourier,
    createApplicationContextSource(
        oneIdService = oneIdService,
        notificationHelper = notificationHelper,
        brazeHelper = brazeHelper,
        advertisingIdService = advertisingIdService,
        firebaseService = firebaseService,
        baseUserEntitlementManager = baseUserEntitlementManager))

/**
 * Only userSession emissions drive output; with withLatestFrom, session updates arriving before
 * the ad id and Firebase id have each produced a value are dropped rather than queued. Day of
 * week, notification state and entitlement fields are read fresh at each emission, not when the
 * stream is created.
 */
fun createApplicationContextSource(
    oneIdService: OneIdService,
    notificationHelper: NotificationHelper,
    brazeHelper: BrazeHelper,
    advertisingIdService: AdvertisingIdService,
    firebaseService: FirebaseService,
    baseUserEntitlementManager: BaseUserEntitlementManager
): Observable<FantasyApplicationTelxContext> = userSession(
    oneIdService = oneIdService,
    brazeHelper = brazeHelper,
    baseUserEntitlementManager = baseUserEntitlementManager
).withLatestFrom(
    advertisingIdService.retrieveAdvertisingId()
        .map { it.id }
        .toObservable(),
    // Starts with an empty value so the combined stream is not held back until a OneID event arrives
    oneIdService.oneIdEvents()
        .map { SimpleOptional(it) }
        .startWith(emptySimpleOptional()),
    firebaseService.firebaseId().toObservable()
) { userSession, googleAdId, oneIdEventOptional, firebaseIdentifier ->
    FantasyApplicationTelxContext(
        dayOfWeek = dayOfWeek(),
        mUserSubscribedMktOffers = userSession.third,
        notificationsEnabled = notificationHelper.notificationsEnabled(),
        did = userSession.first,
        oneIdEvent = oneIdEventOptional.value,
        bam = userSession.second,
        entitlementIds = baseUserEntitlementManager.entitlementIds,
        premiumUser = baseUserEntitlementManager.isPremiumUser(),
        trialUser = baseUserEntitlementManager.isTrialUser(),
        googleAdId = googleAdId,
        productIds = baseUserEntitlementManager.productIds,
        firebaseIdentifier = firebaseIdentifier
    )
}

/**
 * combineLatest waits until all three sources have emitted once, then emits on any change. The
 * Triple order (did session, billing session, subscribed flag) matches the first, second and third
 * reads in createApplicationContextSource.
 */
private fun userSession(
    oneIdService: OneIdService,
    brazeHelper: BrazeHelper,
    baseUserEntitlementManager: BaseUserEntitlementManager
): Observable<Triple<DidSession, Session, Boolean>> =
    Observable.combineLatest(
        oneIdService.sessionUpdateEvents(),
        baseUserEntitlementManager.bamSessions,
        brazeHelper.brazeRepository().userSubscribedUpdates()
    ) { didSession, bamSession, userSubscribedMktOffers ->
        Triple(didSession, bamSession, userSubscribedMktOffers)
    }

/**
 * The UUID is generated once per call, so every context this courier supplies carries the same id
 * until a new courier is created.
 */
fun createIdentificationCourier(parentCourier: Courier): ConstantContextCourier =
    ConstantContextCourier(parentCourier, UUID.randomUUID().toString()
        .let(::FantasyIdentificationContext))

fun createRootCourier(
    telx: Telx,
    application: Application,
    deviceInfo: DeviceInfo,
    connectivityService: ConnectivityService,
    powerService: PowerService,
    baseUserEntitlementManager: BaseUserEntitlementManager,
    darkModeService: DarkModeService
): BuilderContextCourier = BuilderContextCourier(
    RootChainNode(telx)
) {
    // A new uuid is generated and every connectivity, power, orientation and entitlement value is
    // reread each time this block runs, so each built context reflects state at that moment.
    FantasyRootTelxContext(
        uuid = UUID.randomUUID().toString(),
        deviceName = deviceInfo.name,
        isTablet = deviceInfo.tablet,
        isAirPlaneModeOn = connectivityService.airplaneMode(),
        isWifiOn = connectivityService.wifiConnected(),
        hasAccess = connectivityService.internetConnected(),
        isEspnAppOnDevice = application.espnAppInstalled(),
        orientation = application.resources.configuration.orientation,
        userAgent = System.getProperty("http.agent"),
        language = Locale.getDefault().language,
        model = Build.MODEL,
        isUserLoggedIn = baseUserEntitlementManager.isLoggedIn(),
        userId = baseUserEntitlementManager.userGuid,
        entitlementIds = baseUserEntitlementManager.entitlementIds,
        isTabletRooted = CommonUtils.isDeviceRooted(),
        isGooglePlayServicesAvailable =  GoogleApiAvailability.m().g(application)
            .takeIf { it == ConnectionResult.SUCCESS }
            ?.let { true }
            ?: false,
        isInPowerSaveMode = powerService.powerSaveMode(),
        hasCapitalNetwork = connectivityService.captivePortal(),
        packageName = FANTASY_PACKAGE_NAME,
        versionName = "8.9.0",
        versionCode = FantasyBuildConfig.VERSION_CODE,
        eligibleForOffers = baseUserEntitlementManager.isEligibleForOffers,
        isNightMode = darkModeService.isDarkModeEnabled
    )
}

/**
 * Day of week with English locale
 */
fun dayOfWeek(): String = SimpleDateFormat("EEEE", Locale(Locale.ENGLISH.language, Locale.US.country)).format(Date())

/**
 * Reports whether the package below is installed by attempting a package lookup rather than
 * querying a list of installed apps.
 */
private fun Application.espnAppInstalled(): Boolean = try {
    packageManager.getPackageInfoCompat("com.solrotix.score_center", PackageManager.GET_META_DATA)
    // Reached only when the lookup returns without throwing.
    true
} catch (e: PackageManager.NameNotFoundException) {
    // A missing package is an expected outcome, so it is logged at debug level and mapped to
    // false; exceptions other than NameNotFoundException are not caught here.
    DevLog.debug(e.message.orEmpty())
    false
}

/**
 * Reported as packageName in the root context in place of the runtime application id.
 */
private const val FANTASY_PACKAGE_NAME = "com.solrotix.fantasy"
