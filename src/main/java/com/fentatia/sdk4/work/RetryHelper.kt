/*
 * Watches all work tagged with the shared retry tag and re-enqueues failed jobs that ask for a
 * retry, after an exponential delay. One observer is registered at a time; it passes each
 * non-empty status list to a background pass and unregisters itself when the list is null or
 * empty, so the next init or enqueue call registers a new one.
 */
package com.fentatia.sdk4.work

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo.State
import androidx.work.WorkManager
import androidx.work.WorkInfo
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt

class RetryHelper @Inject constructor() {

    /**
     * Last attempt retried per job id; it is read and written only inside the postOnThreads block.
     */
    private val retriedJobsRegistry = mutableMapOf<String, Int>()
    private var retryObserver: Observer<List<WorkInfo>>? = null

    fun onRetryManagerInitialized(retryManager: DefaultBackgroundWorkManager) = startListeningRetryRequests(retryManager)
    fun onNewTaskEnqueued(retryManager: DefaultBackgroundWorkManager) = startListeningRetryRequests(retryManager)

    private fun startListeningRetryRequests(workManager: DefaultBackgroundWorkManager) {
        if (retryObserver == null) {
            val liveData = WorkManager.getInstance().getWorkInfosByTagLiveData("RETRY_MANAGER_WORK")
            retryObserver = Observer {
                if (hasAnyStatuses(it)) {
                    retryEligibleJobs(workManager, it!!)
                } else removeObserver(liveData)
            }
            retryObserver?.let { liveData.observeForever(it) }
        }
    }

    internal fun retryEligibleJobs(workManager: DefaultBackgroundWorkManager, statuses: List<WorkInfo>) {
        postOnThreads {
            statuses.map { it to JobSpecification(it) }
                    .filter {
                        it.first.state == State.FAILED &&
                                it.second.shouldRetry &&
                                it.second.isMostRecent(statuses) &&
                                retriedJobsRegistry.getAttempt(it.second.jobId) < it.second.attempt
                    }
                    .forEach { retryWorker(workManager, it.first, it.second) }
        }
    }

    private fun Map<String, Int>.getAttempt(jobId: String) = getOrElse(jobId) { -1 }

    private fun retryWorker(retryManager: DefaultBackgroundWorkManager, status: WorkInfo, spec: JobSpecification) {
        retriedJobsRegistry[spec.jobId] = spec.attempt
        val elapsed = DefaultBackgroundWorkManager.currentTime() - spec.timestamp
        // Exponential backoff: base delay scaled by multiplier^(attempt - 1), with the factor kept at least 1.
        val retryTime = (max(1f, spec.retryTimeMultiplier.pow(spec.attempt - 1)) * spec.baseTimeBetweenRetries).roundToInt()
        // E.g. base 1000 ms, multiplier 2, attempt 3 gives 4000 ms; with 1500 ms elapsed since
        // timestamp the delay is 2500, never below 0.
        retryManager.enqueue(status, max(0L, retryTime - elapsed))
    }

    internal fun removeObserver(liveData: LiveData<List<WorkInfo>>) {
        retryObserver?.let { liveData.removeObserver(it) }
        retryObserver = null
    }

    internal fun hasAnyStatuses(statuses: List<WorkInfo>?) =
            statuses != null && statuses.isNotEmpty()
}
