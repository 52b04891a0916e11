package com.evtetec.fantasygames.googleplayprivacy.agesignals

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.x
import com.evtetec.core.CacheableInitializer
import com.evtetec.courier.Courier
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeBand
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeSignalsError
import com.evtetec.fantasygames.googleplayprivacy.agesignals.model.AgeSignalsErrorTelxEvent
import com.evtetec.log.DevLog
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.google.android.gms.internal.playcore_age_signals.p
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.agesignals.a
import com.google.android.play.agesignals.b
import com.google.android.play.agesignals.f
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fetches and caches the current age band from Google Play's Age Signals API,
 * providing cached age band data for synchronous access after initial fetch.
 *
 * @property application Android application used to access the Play Age Signals API.
 * @property debugSettingsRepository Runtime debug settings repository for the age band dropdown.
 * @property isDebug Whether debug features are enabled.
 * @property ioScheduler Scheduler for the Play Age Signals callback bridge; defaults to [Schedulers.io].
 * @property retryBackoffScheduler Scheduler for retry backoff timers; defaults to [Schedulers.computation].
 * @property courier Courier for reporting Play Age Signals API errors.
 * @property ageVerificationEnabled Emits whether Play age signals should be fetched.
 * @property blockedAgeBands Emits configured blocked age band names.
 * @property ageBandInitialization Shared one-time age band initialization started by [awaitAgeSignalsInitialization].
 * @property cachedAgeBand The most recently fetched age band, or null if not yet fetched.
 * @property cachedAgeVerificationEnabled Cached live-config age verification flag from bootstrap config.
 * @property cachedBlockedAgeBands Cached live-config blocked age band names from bootstrap config.
 */
class AgeSignalsService(
    private val application: Application,
    private val debugSettingsRepository: FantasyGamesDebugSettingsRepository,
    private val isDebug: Boolean,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val retryBackoffScheduler: Scheduler = Schedulers.computation(),
    private val ageVerificationEnabled: Single<Boolean> = Single.just(false),
    private val blockedAgeBands: Single<Set<String>> = Single.just(emptySet()),
    private val courier: Courier,
) {

    private val ageBandInitialization = CacheableInitializer(false) {
        Completable.defer {
            // Both config values must arrive before any fetch, because
            // loadAgeBandWithBootstrapValues and the block checks read the cached copies.
            Single.zip(ageVerificationEnabled, blockedAgeBands) { enabled, blocked -> enabled to blocked }
                .flatMapCompletable { (enabled, blocked) ->
                    cachedAgeVerificationEnabled = enabled
                    cachedBlockedAgeBands = blocked
                    loadAgeBandWithBootstrapValues()
                }
        }
    }

    private var cachedAgeBand: AgeBand? = null
    private var cachedAgeVerificationEnabled: Boolean? = null
    private var cachedBlockedAgeBands: Set<String>? = null

    /**
     * The current age band, or null when age verification is not enabled or not yet initialized.
     *
     * When age verification is configured on and debug override is set, returns the overridden value.
     * When age verification is configured on and no debug override is set, returns the cached value from the API,
     * or [AgeBand.NOT_APPLICABLE] if nothing is cached.
     */
    val ageBand: AgeBand?
        get() {
            // A null flag (not yet initialized) and a false flag both give null, and callers treat
            // null as not a minor.
            if (cachedAgeVerificationEnabled != true) return null
            val override = debugSettingsRepository.repository.getString("DropdownAgeBandOverride", "DEFAULT")
            // An override string that is not a valid AgeBand name makes valueOf throw here, unlike
            // the guarded path in applyAgeBandOverride.
            return if (isDebug && override != "DEFAULT") {
                AgeBand.valueOf(override)
            } else {
                cachedAgeBand ?: AgeBand.NOT_APPLICABLE
            }
        }

    /**
     * Waits for the one-time age band bootstrap, typically the Play Age Signals check, to complete.
     */
    fun awaitAgeSignalsInitialization(): Completable = ageBandInitialization.initialize()

    /**
     * Whether the user is confirmed minor.
     * Returns true for TEEN, CHILD, or UNVERIFIED.
     * Returns false for NOT_APPLICABLE or ADULT.
     */
    fun isConfirmedMinor(): Single<Boolean> {
        // Any failure, including a block error from initialization, yields false instead of an
        // error.
        return awaitAgeSignalsInitialization()
            .andThen(Single.fromCallable { isConfirmedMinorInRegulatedState() })
            .onErrorReturnItem(false)
    }

    /**
     * Whether the user is confirmed minor. Safe to call only after initialization completes.
     * When age verification is configured off, always returns false (user treated as adult).
     */
    fun isConfirmedMinorInRegulatedState(): Boolean {
        val band = ageBand ?: return false
        return band == AgeBand.TEEN || band == AgeBand.CHILD || band == AgeBand.UNVERIFIED
    }

    /**
     * Awaits the shared age band initialization.
     */
    fun refreshAgeBand(): Completable {
        return awaitAgeSignalsInitialization()
    }

    private fun loadAgeBandWithBootstrapValues(): Completable {
        val enabled = checkNotNull(cachedAgeVerificationEnabled) {
            "Bootstrap age policy must be set before loadAgeBandWithBootstrapPolicy"
        }
        // When verification is disabled, the band is cleared and nothing is fetched, so no
        // blocking ever applies.
        if (!enabled) {
            cachedAgeBand = null
            return Completable.complete()
        }

        // In debug builds, a valid override replaces the Play API call entirely.
        return ageBandFromDebugOverride() ?: refreshAgeBandFromPlayApi()
    }

    private fun refreshAgeBandFromPlayApi(): Completable {
        return performCheckWithRetries()
            .subscribeOn(ioScheduler)
            .flatMapCompletable { result -> handleAgeSignalsResult(result) }
            .onErrorResumeNext { error -> handleRefreshError(error) }
    }

    private fun ageBandFromDebugOverride(): Completable? {
        if (!isDebug) return null

        val override = debugSettingsRepository.repository.getString("DropdownAgeBandOverride", "DEFAULT")
            .takeUnless { it == "DEFAULT" }
            ?: return null
        return applyAgeBandOverride(override)
    }

    private fun applyAgeBandOverride(override: String): Completable {
        val ageBand = runCatching { AgeBand.valueOf(override) }.getOrNull()
            ?: run {
                DevLog.error(
                    IllegalArgumentException("Invalid age band override: $override"),
                    "AgeSignalsService",
                )
                // An invalid override is logged and initialization completes without a band. It
                // does not fall back to the Play API.
                return Completable.complete().subscribeOn(ioScheduler)
            }

        return Completable.defer { enforceBlockingRulesForDebugBand(ageBand) }
            .subscribeOn(ioScheduler)
    }

    private fun enforceBlockingRulesForDebugBand(ageBand: AgeBand): Completable {
        cachedAgeBand = ageBand
        DevLog.debug("Age band (debug override): ${ageBand.name}")

        if (ageBand == AgeBand.NOT_APPLICABLE) {
            return Completable.complete()
        }

        // No supervisor status is passed, so a debug band can only be blocked by the configured
        // list.
        return blockReasonOrNull(ageBand, userSupervisorStatusVal = null)?.let { reason ->
            Completable.error(AgeSignalBlockedException(reason))
        } ?: Completable.complete()
    }

    /**
     * Each error is paired with its attempt number, starting at 1. computeRetryDelay either
     * returns a timer, which resubscribes to performCheck, or an error, which ends the retries.
     */
    private fun performCheckWithRetries(): Single<b> =
        performCheck()
            .retryWhen { errors ->
                errors
                    .zipWith(Flowable.range(1, Int.MAX_VALUE), ::Pair)
                    .concatMap { (error, attempt) -> computeRetryDelay(error, attempt) }
            }

    private fun computeRetryDelay(error: Throwable, attempt: Int): Flowable<Long> {
        val errorCode = AgeSignalsError.fromThrowable(error)
        // A non-retryable error fails at once. A retryable one gets at most three retries, so at
        // most four calls in all.
        return if (!errorCode.retryable) {
            Flowable.error(error)
        } else if (attempt > 3) {
            // Give up after the third retry
            Flowable.error(error)
        } else {
            // The index is clamped to the table, so attempts beyond its length reuse the last
            // delay. For example, attempt 1 uses index 0.
            val index = (attempt - 1).coerceAtLeast(0)
                .coerceAtMost(RETRY_BACKOFF_DELAYS_MS.lastIndex)
            val delayMs = RETRY_BACKOFF_DELAYS_MS[index]
            // A negative table entry is raised to zero, which gives an immediate retry.
            Flowable.timer(delayMs.coerceAtLeast(0L), TimeUnit.MILLISECONDS, retryBackoffScheduler)
        }
    }

    private fun performCheck(): Single<b> = Single.create { emitter ->
        val manager = f(application)
        val callbackExecutor = x()
        val task = manager.b?.let { aidlClient ->
            // Play Store version, or 0 when it is missing, disabled or not correctly signed
            val versionCode = try {
                val packageInfo = application.packageManager.getPackageInfo("com.android.vending", 64)
                val applicationInfo = packageInfo.applicationInfo
                if (applicationInfo != null && applicationInfo.enabled && p.a(packageInfo.signatures)) {
                    packageInfo.versionCode
                } else {
                    0
                }
            } catch (e: PackageManager.NameNotFoundException) {
                0
            }
            // Below this Play Store version the age-signals call is not attempted; the task fails
            // at once with error code -6, the same as a missing or unsigned store (version 0).
            if (versionCode < 82380000) {
                val logger = f.c_3
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    LogInstrumentation.e(
                        "PlayCore",
                        com.google.android.gms.internal.playcore_age_signals.d.c(logger.a_4, "onError(%d)", arrayOf<Any>(-6)),
                    )
                }
                // An already-failed task keeps the rest of the flow uniform: the failure reaches
                // the emitter through the same failure listener as a real API error.
                Tasks.forException(a(-6))
            } else {
                val taskCompletionSource = TaskCompletionSource<b>()
                val standardCallback = com.google.android.play.agesignals.d(
                    manager,
                    taskCompletionSource,
                    taskCompletionSource,
                    callbackExecutor,
                )
                val connectTask = com.google.android.gms.internal.playcore_age_signals.h(
                    aidlClient,
                    taskCompletionSource,
                    taskCompletionSource,
                    standardCallback,
                )
                aidlClient.a().post(connectTask)
                taskCompletionSource.task
            }
        } ?: run {
            val logger = f.c_3
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogInstrumentation.e(
                    "PlayCore",
                    com.google.android.gms.internal.playcore_age_signals.d.c(logger.a_4, "onError(%d)", arrayOf<Any>(-2)),
                )
            }
            // A null client fails with code -2, again through an already-failed task, so callers
            // see one error path.
            Tasks.forException(a(-2))
        }
        // The listeners check disposal first, so a result that arrives after the subscriber has
        // gone is dropped rather than emitted.
        task.addOnSuccessListener { result ->
            if (!emitter.isDisposed) {
                emitter.onSuccess(result)
            }
        }
        task.addOnFailureListener { exception ->
            if (!emitter.isDisposed) {
                emitter.onError(exception)
            }
        }
    }

    private fun toAgeBand(response: b): AgeBand {
        // A null status means no signal was given, which is treated as not applicable rather than
        // unverified.
        val ageBandStatus = response.e() ?: return AgeBand.NOT_APPLICABLE

        return when (ageBandStatus) {
            0 -> AgeBand.ADULT
            // These statuses derive the band from the age bounds. For example, lower=15 gives
            // TEEN, and lower=null with upper=12 gives CHILD.
            1, 2, 5 -> ageBandFromBounds(response.a(), response.b())
            3, 4 -> AgeBand.UNVERIFIED
            else -> AgeBand.UNVERIFIED // Treat other statuses as unverified
        }
    }

    private fun handleAgeSignalsResult(response: b): Completable {
        val ageBand = toAgeBand(response)
        // The raw status is passed along with the band because supervision blocking depends on the
        // status and not only on the band.
        val ageBandSupervisorStatusVal = response.e()
        cachedAgeBand = ageBand
        DevLog.debug("Age band: ${ageBand.name}")

        val blockReason = blockReasonOrNull(ageBand, ageBandSupervisorStatusVal)
        if (blockReason != null) {
            return Completable.error(AgeSignalBlockedException(blockReason))
        }
        return Completable.complete()
    }

    private fun blockReasonOrNull(
        ageBand: AgeBand,
        userSupervisorStatusVal: Int?,
    ): BlockReason? {
        return when {
            // The configured block list is checked first, so it applies even to NOT_APPLICABLE and
            // ADULT bands.
            isBlockedAgeBand(ageBand) -> {
                BlockReason.CONFIG_BLOCKED_AGE_BAND
            }

            ageBand == AgeBand.NOT_APPLICABLE -> null

            // Statuses 2 and 3 restrict every band except adults
            (
                userSupervisorStatusVal == 2 ||
                    userSupervisorStatusVal == 3
                ) -> {
                // The when over AgeBand is exhaustive, so adding an enum value forces a decision
                // here.
                when (ageBand) {
                    AgeBand.ADULT -> null
                    AgeBand.CHILD,
                    AgeBand.TEEN,
                    AgeBand.UNVERIFIED,
                    -> BlockReason.SUPERVISION_RESTRICTED
                    AgeBand.NOT_APPLICABLE -> null
                }
            }

            else -> null
        }
    }

    private fun handleRefreshError(error: Throwable): Completable {
        // A block decision is passed on as an error. Any other failure is reported, clears the
        // cached band, and completes, so initialization succeeds with no band.
        if (error is AgeSignalBlockedException) {
            return Completable.error(error)
        }

        // Once the cache is cleared, ageBand reports NOT_APPLICABLE while verification is enabled,
        // and such a user is not treated as a minor.
        cachedAgeBand = null
        val ageSignalsError = AgeSignalsError.fromThrowable(error)
        courier.send(AgeSignalsErrorTelxEvent(
            ageSignalsError.code,
            ageSignalsError.name,
        ))
        DevLog.error(
            error,
            "Age band: Play Age Signals API failed - $ageSignalsError",
        )
        return Completable.complete()
    }

    private fun ageBandFromBounds(lower: Int?, upper: Int?): AgeBand {
        // The lower bound is preferred. If both bounds are null, the band is UNVERIFIED.
        val age = lower ?: upper ?: return AgeBand.UNVERIFIED
        return when {
            age < 13 -> AgeBand.CHILD
            age < 18 -> AgeBand.TEEN
            else -> AgeBand.ADULT
        }
    }

    private fun isBlockedAgeBand(ageBand: AgeBand): Boolean {
        // This throws if it runs before bootstrap has cached the list. It is reached only from
        // flows started inside the initializer.
        val blocked = cachedBlockedAgeBands
            ?: error("Bootstrap blocked age bands must be set before block checks")
        return blocked.any {
            it.equals(ageBand.name, ignoreCase = true)
        }
    }
}
