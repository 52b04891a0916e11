/*
 * Backs off reconnection attempts by failure severity, using retry policies read from the event
 * edge configuration. Each policy becomes a CadenceCoordinator that is built once and cached, so
 * its interval state carries across calls. startTimer compares the severity with the previous
 * failure to restart or raise the interval and enforces the attempt and duration caps. It returns
 * a Completable that waits the interval plus jitter, then stops the timer and invokes
 * onTickListener. resetForSuccess clears the counters so the next failure starts fresh.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.RetryPolicy
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultConnectionUpgradeTimer @Inject constructor(
  private val configurationProvider: RxConfigurationProvider,
  private val transactionProvider: Provider<ServiceTransaction>,
  private val scheduler: Scheduler,
) : ConnectionUpgradeTimer {
  private var disposableTimer: Disposable? = null

  public var attemptCount: Int = 0

  public var totalElapsedTime: Int = 0

  public var lastConnectionFailure: ConnectionFailureSeverity? = null

  private var timerInterval: Int = 0

  /**
   * Only low, medium and high get entries; cache() keeps one set of coordinators, so raised
   * intervals persist between startTimer calls.
   */
  private val cachedSeverityCoordinators: Single<Map<ConnectionFailureSeverity, CadenceCoordinator>> by lazy {
      upgradeRetryPolicies
          .map { policies: UpgradeRetryPolicies ->
            mapOf(
                ConnectionFailureSeverity.low to policies.low.toCoordinator(),
                ConnectionFailureSeverity.medium to policies.medium.toCoordinator(),
                ConnectionFailureSeverity.high to policies.high.toCoordinator()
            )
          }
          .cache()
  }

  // No-op until a listener is set.
  override var onTickListener: () -> Unit = {}

  public val severityCoordinators: Single<Map<ConnectionFailureSeverity, CadenceCoordinator>>
    get() = cachedSeverityCoordinators

  /**
   * Not cached: each read fetches the configuration again with a new transaction from the
   * provider.
   */
  public val upgradeRetryPolicies: Single<UpgradeRetryPolicies>
    get() = configurationProvider.getConfiguration(transactionProvider.get()).map { config ->
        config.services.eventEdge.connection.connectionManagerExtras.upgradeRetryPolicies }

  public fun RetryPolicy.toCoordinator(): CadenceCoordinator = with(this) {
      CadenceCoordinator(initialInterval = initialInterval, raiseRateModifier =
      intervalModifier, ceilingInterval = maxInterval) }

  public fun getMappedCoordinator(failureSeverity: ConnectionFailureSeverity):
      Maybe<CadenceCoordinator> = severityCoordinators.flatMapMaybe { coordinatorMap ->
        coordinatorMap[failureSeverity]?.let { cadenceCoordinator -> Maybe.just(cadenceCoordinator)
        } ?: Maybe.empty()
      }

  public fun getMappedRetryPolicy(failureSeverity: ConnectionFailureSeverity): Maybe<RetryPolicy>
      = upgradeRetryPolicies.flatMapMaybe { policies ->
        when (failureSeverity) {
          ConnectionFailureSeverity.low -> Maybe.just(policies.low)
          ConnectionFailureSeverity.medium -> Maybe.just(policies.medium)
          ConnectionFailureSeverity.high -> Maybe.just(policies.high)
          // With no policy for unrecoverable, startTimer schedules nothing for this severity.
          ConnectionFailureSeverity.unrecoverable -> Maybe.empty()
        }
      }

  public fun onTick(): Unit {
      // Disposes the finished timer's subscription before notifying the listener.
      stopTimer()
      onTickListener.invoke() }

  /**
   * Leaves coordinator intervals alone; the else branch in startTimer restarts them on the next
   * failure.
   */
  override fun resetForSuccess(): Unit {
      attemptCount = 0
      totalElapsedTime = 0
      lastConnectionFailure = null }

  override fun startTimer(failureSeverity: ConnectionFailureSeverity): Completable {
    // For unrecoverable both sources are empty, so the zip is empty and the returned Completable
    // completes at once without a tick.
    val coordinatorAndPolicy = Maybe.zip(getMappedCoordinator(failureSeverity),
        getMappedRetryPolicy(failureSeverity)) { coord, policy ->
            coord to policy }
    val scheduledTimer: Completable = coordinatorAndPolicy.flatMapCompletable { (coordinator,
        retryPolicy) ->
        val jitter = retryPolicy.jitterRange?.let { (0..it.toInt()).random() } ?: 0
            if (failureSeverity == lastConnectionFailure) {
                // Repeated failure of the same severity: back off further until attempts or duration run out.
                if (attemptCount >= (retryPolicy.maxAttempts ?: Int.MAX_VALUE)) {
                        return@flatMapCompletable Completable.complete()
                }
                if(retryPolicy.maxAttempts != null) attemptCount++
                if(retryPolicy.maxDuration != null) totalElapsedTime += timerInterval
                if (totalElapsedTime > (retryPolicy.maxDuration ?: Int.MAX_VALUE)) {
                        return@flatMapCompletable Completable.complete()
                }
                coordinator.raiseInterval()
            } else {
                // A new severity restarts the coordinator at its initial interval; after
                // resetForSuccess lastConnectionFailure is null, so the next failure always lands
                // here.
                coordinator.interval = coordinator.initialInterval
                attemptCount = 1
                totalElapsedTime = 0
            	lastConnectionFailure = failureSeverity
  }
        // For example, an interval of 10 with jitter 2 gives a 12 second timer, and that value is
        // also added on the next duration check.
        timerInterval = coordinator.interval + jitter
        val timer = Completable.timer(timerInterval.toLong(), TimeUnit.SECONDS, scheduler)
        // The subscription is kept so stopTimer can cancel it; nothing is scheduled until the
        // caller subscribes.
        return@flatMapCompletable timer.doOnSubscribe { disposable ->
            disposableTimer = disposable
        }.doOnComplete { onTick() }
    }
    return scheduledTimer}

  override fun stopTimer(): Unit {
      disposableTimer?.let { timer ->
            if (!timer.isDisposed) {
                timer.dispose()
            }
        } }
}
