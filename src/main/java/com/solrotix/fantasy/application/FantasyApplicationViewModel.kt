/*
 * Boots the application-wide services once the process starts: it routes RxJava errors to the
 * courier, registers telemetry receivers, refreshes the remote bootstrap config, and uses it to
 * turn the Braze and New Relic integrations on or off. Lifecycle events from the application relay
 * drive the later work. The first foreground event starts ComScore and Nielsen. Background events
 * produce session summaries. A foreground after a background refreshes the web app config and
 * reports a startup event. Two atomic flags record whether Braze and New Relic are active. All
 * subscriptions go into one CompositeDisposable, which is cleared in onCleared.
 */
package com.solrotix.fantasy.application

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.TimeProvider
import com.evtetec.braze.BrazeUserInfo
import com.evtetec.braze.receiver.BrazeReceiver
import com.evtetec.comscore.ComscoreReceiver
import com.evtetec.courier.Courier
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mvi.relay.AppLifecycleEvent
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mvi.relay.BootType
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import com.evtetec.nielsen.NielsenReceiver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.ReceiverManager
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.insights.receiver.InsightsReceiver
import com.evtetec.telx.newrelic.initializeNewRelic
import com.evtetec.telx.newrelic.setNetworkTracking
import com.evtetec.telx.newrelic.setNewRelicAttribute
import com.evtetec.webapp.service.config.WebAppConfigService
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.application.telemetry.events.BootstrapRefreshErrorEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCancelledEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupEvent
import com.solrotix.fantasy.application.telemetry.events.StartupCancelReason
import com.solrotix.fantasy.application.telemetry.initializeBraze
import com.solrotix.fantasy.application.telemetry.initializeComScore
import com.solrotix.fantasy.application.telemetry.initializeInsights
import com.solrotix.fantasy.application.telemetry.initializeNewRelic
import com.solrotix.fantasy.application.telemetry.initializeNielsen
import com.solrotix.fantasy.application.telemetry.initializeOmniture
import com.solrotix.fantasy.application.telemetry.initializePlayerTracker
import com.solrotix.fantasy.application.telemetry.initializeSessionTracker
import com.solrotix.fantasy.dss.DssSessionChangedObserver
import com.solrotix.fantasy.dss.DssSessionStateObserver
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every collaborator is injected, including the scheduler used for background subscriptions, so a
 * test can pass a synchronous scheduler in place of Schedulers.io().
 */
class FantasyApplicationViewModel(
    application: Application,
    private val stringHelper: StringHelper,
    private val adapterManager: AdapterManager,
    private val courier: Courier,
    applicationRelay: ApplicationLifecycleEventRelay,
    receiverManager: ReceiverManager,
    private val telemetryReceivers: Set<TelxReceiver>,
    private val oneIdService: OneIdService,
    sessionTelxBuilder: SessionTelxBuilder,
    private val baseUserEntitlementManager: UserEntitlementManager,
    private val performanceStatsSharedPreferences: SharedPreferences,
    private val darkModeSettingsRepository: PreferencesWrapper,
    private val webAppConfigService: WebAppConfigService,
    private val cuentoBootstrapService: CuentoConfigRepository,
    private val dssSessionChangedObserver: DssSessionChangedObserver,
    private val dssSessionStateObserver: DssSessionStateObserver,
    private val oneIdAuthFlowObserver: OneIdAuthFlowObserver,
    private val fantasyMinorLoginListener: MinorLoginEmailCoordinator,
    private val ioScheduler: Scheduler = Schedulers.io(),
) : AndroidViewModel(application) {
    /**
     * Set once by checkBrazeActivatedAction and never reset here, so Braze setup runs at most
     * once. subscribeToUserAuthenticationUpdates reads it to decide whether to push user info to
     * Braze receivers.
     */
    private val brazeActivated = AtomicBoolean(false)
    /**
     * Unlike the Braze flag, this one can go back to false when the config turns New Relic off, so
     * a later enabled config can activate it again.
     */
    private val newRelicActivated = AtomicBoolean(false)
    /**
     * Holds the subscriptions started from init and the helpers, so onCleared can dispose them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The order of calls matters: the global RxJava error handler is installed before any
     * subscription is made, and the relay is registered before anything subscribes to its events.
     */
    init {

        // Reports a cold boot straight away. It uses the measured startup begin time when one
        // exists, and otherwise the current time.
        courier.send(
            FantasyAppStartupEvent(
                bootType = BootType.COLD,
                time = StartupPerformanceMeasurement.getStartupBeginDateInMillis()
                    ?: TimeProvider.currentTimeMillis(),
                darkModeEnabled = application.isDarkModeEnabled(),
                firstAppLaunch = firstAppLaunch
            )
        )

        // Installed early so that errors from subscriptions with no error callback, such as the
        // bare subscribe() calls below, go to RxJavaPlugins and from there to the courier.
        configureDefaultExceptionHandling()

        application.registerActivityLifecycleCallbacks(applicationRelay)

        // Receivers are added before any telemetry is initialized or sent by the later steps.
        addTelemetryReceivers(receiverManager, telemetryReceivers)

        // Runs on the io scheduler: the config is refreshed first, and only then is the New Relic
        // flag read from it.
        refreshAndCheckThirdPartyServices(application)

        setupForegroundInitialization(applicationRelay, application)
        subscribeToRecheckThirdPartyServicesOnAppForeground(application, applicationRelay)

        // Braze is gated on the cached config flag. It is independent of the refresh above, so it
        // may read config from before that refresh completes.
        startBrazeInitialization()

        initializeTelemetry(adapterManager)
        fantasyMinorLoginListener.setUpListener()

        subscribeToUserAuthenticationUpdates()
        subscribeToCreateSessionSummaryEvents(applicationRelay, sessionTelxBuilder)

        // Apply the stored theme preference
        when (theme) {
            "light" -> setDefaultNightMode(MODE_NIGHT_NO)
            "dark" -> setDefaultNightMode(MODE_NIGHT_YES)
            else -> setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // Observers are attached to the process lifecycle, not an activity, so they see app-wide
        // start and stop transitions for the whole life of the process.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(dssSessionChangedObserver)
            addObserver(dssSessionStateObserver)
            addObserver(oneIdAuthFlowObserver)
        }
    }

    private fun addTelemetryReceivers(
        receiverManager: ReceiverManager,
        receivers: Set<TelxReceiver>,
    ) {
        receivers.forEach { receiverManager.add(it) }
    }

    /**
     * Completes without doing anything when the flag is false. Because checkBrazeFeatureFlag maps
     * errors to false, a config read failure also ends here.
     */
    private fun brazeInitialization(): Completable =
        checkBrazeFeatureFlag()
            .flatMapCompletable { brazeEnabled ->
                if (brazeEnabled) {
                    checkBrazeActivated()
                } else {
                    Completable.complete()
                }
            }

    private fun checkBrazeActivated(): Completable =
        Completable.fromAction { checkBrazeActivatedAction() }

    /**
     * compareAndSet makes this body run only for the first caller, even if several calls race.
     */
    private fun checkBrazeActivatedAction() {
        if (brazeActivated.compareAndSet(false, true)) {
            val bamSessionFlow = baseUserEntitlementManager.getSession()
            val swidFlow = oneIdService.session()
            // Single.zip waits for both the entitlement session and the OneId session, then builds
            // the Braze user info from the login state, the swid and the device id. If either
            // source fails, the combiner is skipped and the error handler runs instead.
            compositeDisposable.add(
                Single.zip(bamSessionFlow, swidFlow) { bamSessionInfo, didSession ->
                    val userInfo = BrazeUserInfo(
                        didSession.loggedIn,
                        didSession.swid,
                        bamSessionInfo.device.id,
                    )
                    // Each Braze receiver's initialization is subscribed on its own on the io
                    // scheduler, with no error callback. The outer success callback therefore runs
                    // without waiting for these to finish.
                    telemetryReceivers
                        .filterIsInstance<BrazeReceiver>()
                        .forEach { receiver ->
                            compositeDisposable.add(
                                receiver
                                    .initializeBraze(userInfo)
                                    .subscribeOn(ioScheduler)
                                    .subscribe(),
                            )
                        }
                }
                    .subscribe(
                        { adapterManagerInit() },
                        { handleBrazeActivationError(it) },
                    ),
            )
        }
    }

    /**
     * Runs only after the zipped sessions have been combined successfully.
     */
    private fun adapterManagerInit() {
        adapterManager.initializeBraze(courier)
    }

    private fun handleBrazeActivationError(e: Throwable) {
        courier.send(
            ErrorEvent(
                "Unexpected error in Braze initialization, didsession error",
                e,
            ),
        )
    }

    /**
     * Reads the cached analytics config. On failure it reports the error and then emits false, so
     * Braze stays off and the error does not reach the caller.
     */
    private fun checkBrazeFeatureFlag(): Single<Boolean> =
        cuentoBootstrapService.configRepository.data()
            .map { it.configAnalytics.braze.enabled }
            .subscribeOn(ioScheduler)
            .doOnError {
                courier.send(
                    ErrorEvent("Unexpected error while checking if Braze should be activated", it)
                )
            }
            .onErrorReturnItem(false)

    /**
     * Activation and deactivation both depend on the config value. For example, true then false
     * then true gives init, then destroy of the Insights receivers, then init again, because each
     * branch flips the flag only when it is in the opposite state. Errors are passed to the
     * reporter and then completed.
     */
    private fun checkNewRelicSetup(application: Application): Completable =
        setupService(
            serviceState = cuentoBootstrapService.configRepository.data().map { it.configAnalytics.newrelic.enabled },
            activation = { checkNewRelicSetupAction(application) },
            deactivation = {
                if (newRelicActivated.compareAndSet(true, false)) {
                    telemetryReceivers
                        .filterIsInstance<InsightsReceiver>()
                        .forEach { it.destroy() }
                }
            },
            exception = { checkNewRelicSetupErrorAction(it) },
        ).onErrorComplete()

    /**
     * The flag check stops a second enabled config read from initializing New Relic twice.
     */
    private fun checkNewRelicSetupAction(application: Application) {
        if (newRelicActivated.compareAndSet(false, true)) {
            initializeNewRelic(
                application,
                stringHelper.retrieve(R.string.new_relic_app_token),
            )
            // Network tracking follows its own config flag, newrelic.networkTracking,
            // separately from newRelicEnabled.
            setUpNetworkTracking()
            // Tags New Relic with the swid from the current OneId session. Later session changes
            // are handled by subscribeToUserAuthenticationUpdates.
            compositeDisposable.add(
                oneIdService.session()
                    .subscribe(
                        { updateNewRelicAttributes(it) },
                        {
                            courier.send(
                                ErrorEvent(
                                    "Unexpected error in NewRelicSetup, didsession error",
                                    it,
                                ),
                            )
                        },
                    ),
            )
        }
    }

    private fun checkNewRelicSetupErrorAction(exception: Throwable) {
        courier.send(
            ErrorEvent(
                "Unexpected error to check if New Relic service should be activated or deactivated",
                exception,
            ),
        )
    }

    private fun checkThirdPartyServicesConfig(application: Application): Completable =
        checkNewRelicSetup(application).onErrorComplete()

    /**
     * The handler is built with false and gets the courier through a property. Its other behavior
     * is defined by RxGlobalErrorHandler.
     */
    private fun configureDefaultExceptionHandling() {
        RxJavaPlugins.setErrorHandler(RxGlobalErrorHandler(false).also { it.courier = courier })
    }

    /**
     * Read from preferences on each access, not cached. It defaults to true when the key has never
     * been written.
     */
    private val firstAppLaunch: Boolean
        get() =
            performanceStatsSharedPreferences.getBoolean("launchStatsFirstAppLaunch", true)

    /**
     * Null when no theme has been stored. The when block in init then falls through to following
     * the system setting.
     */
    private val theme: String?
        get() =
            darkModeSettingsRepository
                .preferences
                .getString("theme", null)

    /**
     * The named start and stop calls bracket the adapter setup, so its duration is recorded as
     * part of startup measurement.
     */
    private fun initializeTelemetry(adapters: AdapterManager) {
        StartupPerformanceMeasurement.start("startTelemetry")
        adapters.initializeInsights(stringHelper)
        adapters.initializeNewRelic()
        adapters.initializeOmniture(courier)
        adapters.initializeComScore()
        adapters.initializeNielsen()
        adapters.initializeSessionTracker()
        adapters.initializePlayerTracker()
        StartupPerformanceMeasurement.stop("startTelemetry")
    }

    /**
     * andThen subscribes to the config check only after refreshAndCache completes. If the refresh
     * fails, the check is skipped and the error goes to the global RxJava handler.
     */
    private fun refreshAndCheckThirdPartyServices(application: Application) {
        compositeDisposable.add(
            cuentoBootstrapService.configRepository.refreshAndCache()
                .andThen(checkThirdPartyServicesConfig(application))
                .subscribeOn(ioScheduler)
                .subscribe(),
        )
    }

    /**
     * Runs with no error callback, so a failure is routed to the global RxJava handler.
     */
    private fun refreshWebAppConfig() {
        compositeDisposable.add(
            webAppConfigService.refreshAndCache()
                .subscribeOn(ioScheduler)
                .subscribe(),
        )
    }

    /**
     * Reads the config again, so the network tracking setting is taken from the cached config at
     * the moment New Relic activates.
     */
    private fun setUpNetworkTracking() {
        compositeDisposable.add(
            cuentoBootstrapService.configRepository.data()
                .map { it.configAnalytics.newrelic.networkTrackingEnabled }
                .subscribe(
                    { isNetworkTrackingEnabled ->
                        setNetworkTracking(isNetworkTrackingEnabled)
                    },
                ),
        )
    }

    /**
     * Two subscriptions race here. If a foreground event arrives within three seconds, the second
     * subscription disposes the timer and starts ComScore and Nielsen. If the timer wins,
     * measurement is shut down, a cancel event is sent, and the first later foreground is reported
     * as a partial cold boot.
     */
    private fun setupForegroundInitialization(
        applicationRelay: ApplicationLifecycleEventRelay,
        application: Application,
    ) {
        // Declared as a nullable var so the timer's own callback can clear it. The foreground
        // handler then sees null and leaves the already-fired chain running.
        var startupDisposable: Disposable? = null

        // Without a foreground event within 3 seconds the startup measurement is cancelled
        startupDisposable = Single.timer(3, TimeUnit.SECONDS, ioScheduler)
            .doOnSuccess {
                // Runs on the io scheduler once three seconds have passed with no foreground
                // event.
                StartupPerformanceMeasurement.shutdown()
                startupDisposable = null
                courier.send(FantasyAppStartupCancelledEvent(StartupCancelReason.TIMEOUT))
            }
            .flatMapMaybe {
                // firstElement turns the relay stream into a Maybe, so only the next foreground
                // after the timeout gets the partial cold boot event.
                applicationRelay
                    .events(AppLifecycleEvent.Foreground::class.java)
                    .firstElement()
            }
            .subscribe(
                { foreground ->
                    courier.send(
                        FantasyAppStartupEvent(
                            bootType = foreground.bootType,
                            time = TimeProvider.currentTimeMillis(),
                            darkModeEnabled = application.isDarkModeEnabled(),
                            firstAppLaunch = firstAppLaunch,
                            partialColdBoot = true,
                        ),
                    )
                },
                { error ->
                    DevLog.warn("startMainActivityTimeout error: ${error.message}")
                },
            )

        // take(1) limits receiver startup to the first foreground of the process. Later
        // foregrounds do not restart ComScore or Nielsen.
        compositeDisposable.add(
            applicationRelay
                .events(AppLifecycleEvent.Foreground::class.java)
                .take(1)
                .subscribeOn(ioScheduler)
                .subscribe(
                    {
                        // Disposing here, before the timer fires, stops both the timeout cancel
                        // event and the partial cold boot report.
                        startupDisposable?.dispose()
                        telemetryReceivers
                            .filter { it is ComscoreReceiver || it is NielsenReceiver }
                            .forEach { receiver ->
                                when (receiver) {
                                    is ComscoreReceiver -> receiver.start(application)
                                    is NielsenReceiver -> receiver.start()
                                }
                            }
                    },
                    { exception ->
                        courier.send(
                            ErrorEvent(
                                "Error during FantasyApplicationViewModel foreground initialization",
                                exception,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * Both callbacks are supplied so that a Braze failure is reported with its own message and not
     * through the global handler.
     */
    private fun startBrazeInitialization() {
        compositeDisposable.add(
            brazeInitialization().subscribe(
                { },
                { e ->
                    courier.send(
                        ErrorEvent("Unexpected Braze initialization error", e),
                    )
                },
            ),
        )
    }

    /**
     * A summary is built and sent on every background event for as long as the subscription lives,
     * not only the first one.
     */
    private fun subscribeToCreateSessionSummaryEvents(
        applicationRelay: ApplicationLifecycleEventRelay,
        sessionTelxBuilder: SessionTelxBuilder,
    ) {
        compositeDisposable.add(
            applicationRelay
                .events(AppLifecycleEvent.Background::class.java)
                .subscribe(
                    {
                        courier.send(sessionTelxBuilder.createSummary())
                    },
                    { exception ->
                        courier.send(
                            ErrorEvent(
                                "Something went wrong while listening to App Background events to create Session Summary events",
                                exception,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * skipUntil opens the gate once, at the first background event. After that every foreground
     * passes. For example, the sequence Foreground, Background, Foreground, Foreground yields two
     * startup events.
     */
    private fun subscribeToRecheckThirdPartyServicesOnAppForeground(
        application: Application,
        applicationRelay: ApplicationLifecycleEventRelay,
    ) {
        // Used only as the trigger for skipUntil. No value from it is used.
        val backgroundEvents =
            applicationRelay
                .events(AppLifecycleEvent.Background::class.java)

        val foregroundEvents =
            applicationRelay
                .events(AppLifecycleEvent.Foreground::class.java)

        // Only foreground events that follow a background event trigger a recheck
        compositeDisposable.add(
            foregroundEvents
                .skipUntil(backgroundEvents)
                .map { Pair(it.bootType, TimeProvider.currentTimeMillis()) }
                .subscribeOn(ioScheduler)
                .doOnNext { refreshWebAppConfig() }
                .subscribe(
                    { (bootType, launchTime) ->
                        courier.send(
                            FantasyAppStartupEvent(
                                bootType = bootType,
                                time =
                                StartupPerformanceMeasurement.getStartupBeginDateInMillis()
                                    ?: launchTime,
                                darkModeEnabled = application.isDarkModeEnabled(),
                                firstAppLaunch = firstAppLaunch,
                            ),
                        )
                    },
                    { throwable ->
                        courier.send(BootstrapRefreshErrorEvent)
                        // On an error, two events are sent, first BootstrapRefreshErrorEvent and
                        // then the detailed error, and the subscription ends. Later foregrounds
                        // are then not handled.
                        courier.send(
                            ErrorEvent(
                                "Failed to process application in Foreground lifecycle event and recheck third party services",
                                throwable,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * combineLatest emits only after both sources have emitted, then again whenever either one
     * changes, always pairing the latest session from each. distinctUntilChanged on each input
     * stops repeated equal sessions from re-running the updates.
     */
    private fun subscribeToUserAuthenticationUpdates() {
        compositeDisposable.add(
            Observable.combineLatest(
                baseUserEntitlementManager.sessionUpdates().distinctUntilChanged(),
                oneIdService.sessionUpdateEvents().distinctUntilChanged(),
                BiFunction<Session, OneIdSession, Unit> { bamSessionInfo, didSession ->
                    if (brazeActivated.get()) {
                        // Braze receivers get updated user info only after
                        // checkBrazeActivatedAction has run. Changes before that are covered by
                        // the initial zip in that method.
                        BrazeUserInfo(didSession.loggedIn, didSession.swid, bamSessionInfo.device.id)
                            .also { userInfo ->
                                telemetryReceivers
                                    .filterIsInstance<BrazeReceiver>()
                                    .forEach {
                                        it.updateBrazeUserInfo(userInfo)
                                    }
                            }
                    }
                    // Kept in step with the New Relic flag, so the swid attribute is written only
                    // while New Relic is active.
                    if (newRelicActivated.get()) {
                        updateNewRelicAttributes(didSession)
                    }
                },
            )
                .distinctUntilChanged()
                .subscribe(
                    { },
                    {
                        courier.send(
                            ErrorEvent(
                                "Unexpected error to update Braze user information and NewRelicAttributes, didsession error",
                                it,
                            ),
                        )
                    },
                ),
        )
    }

    /**
     * Only the swid is written. The login state from the session is not sent to New Relic.
     */
    private fun updateNewRelicAttributes(oneIdSession: OneIdSession) {
        setNewRelicAttribute("swid", oneIdSession.swid)
    }

    /**
     * Runs activation on a true state, and deactivation (if one is given) on a false state. On an
     * error it calls the exception callback before the error continues downstream. ignoreElement
     * drops the boolean, so callers only see completion or failure.
     */
    private fun setupService(
        serviceState: Single<Boolean>,
        activation: () -> Unit,
        deactivation: (() -> Unit)? = null,
        exception: (Throwable) -> Unit,
        subscriptionScheduler: Scheduler = ioScheduler,
    ): Completable =
        serviceState
            .subscribeOn(subscriptionScheduler)
            .doOnSuccess { state ->
                if (state) {
                    activation()
                } else {
                    deactivation?.invoke()
                }
            }
            .doOnError { exception(it) }
            .ignoreElement()

    /**
     * clear disposes every subscription in the container. The minor login coordinator keeps its
     * own disposables, so it is cleared separately.
     */
    override fun onCleared() {
        DevLog.info("FantasyApplicationViewModel is being cleared.")
        compositeDisposable.clear()
        fantasyMinorLoginListener.clearDisposables()
    }
}
