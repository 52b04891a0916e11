/*
 * Schedules jobs on Android WorkManager, always through WorkManagerRetryWorker, and lets callers
 * observe a job's results by its id. A job's input is persisted by its specification, and only the
 * input's id, the worker tag, the real worker class name and the retry settings travel in the work
 * data. Work is unique per job id and replaced on re-enqueue. On construction the manager
 * synchronously re-enqueues flagged failed jobs, then registers itself with the retry helper,
 * which also hears of every new enqueue.
 */
package com.fentatia.sdk4.work

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo.State
import androidx.work.WorkManager
import androidx.work.WorkInfo
import androidx.work.Worker
import androidx.work.workDataOf
import com.fentatia.sdk4.internal.retry.asObservable
import com.fentatia.sdk4.workmanager.WorkerSpecification
import com.fentatia.sdk4.workmanager.internal.BackgroundWorkManager
import com.fentatia.sdk4.workmanager.internal.WorkRetryPolicy
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.KClass

class DefaultBackgroundWorkManager @Inject constructor(
    private val retryHelper: RetryHelper
) : BackgroundWorkManager {

    companion object {

        /**
         * All internal work-data keys below share this prefix.
         */
        private const val SPECIAL_KEY_PREFIX = "\$>_"

        /**
         * These keys are shared with the retry worker and the result observable, so renaming any
         * of them breaks reading back work data that is already stored.
         */
        const val KEY_WORKER_TAG = "${SPECIAL_KEY_PREFIX}worker_tag"
        const val KEY_WORKER_RETRY_TIME_MULTIPLIER = "${SPECIAL_KEY_PREFIX}retry_multiplier"
        const val KEY_WORKER_BASE_TIME_BETWEEN_RETRIES = "${SPECIAL_KEY_PREFIX}delay_millis"
        const val KEY_INPUT_ID = "${SPECIAL_KEY_PREFIX}input_data_id"
        const val KEY_OUTPUT_ID = "${SPECIAL_KEY_PREFIX}output_data_id"
        const val KEY_JOB_ID = "${SPECIAL_KEY_PREFIX}job_id"
        const val KEY_SHOULD_RETRY = "${SPECIAL_KEY_PREFIX}should_retry"
        const val KEY_RETRY_COUNT = "${SPECIAL_KEY_PREFIX}retry_count"
        const val KEY_ATTEMPT_NUMBER = "${SPECIAL_KEY_PREFIX}attempt"
        const val KEY_TIMESTAMP = "${SPECIAL_KEY_PREFIX}timestamp"
        const val KEY_ERROR_MESSAGE = "${SPECIAL_KEY_PREFIX}error_message"
        const val KEY_POSTPONE_TILL_START = "${SPECIAL_KEY_PREFIX}run_on_app_start"
        const val KEY_RETRY_WORKER_CLASS = "${SPECIAL_KEY_PREFIX}retry_worker_class"
        const val RETRY_MANAGER_TAG = "RETRY_MANAGER_WORK"

        /**
         * Seven days, that is 604,800,000 ms, after which persisted input and output data count as
         * stale.
         */
        private val STALE_DATA_THRESHOLD = TimeUnit.DAYS.toMillis(7)

        fun currentTime() = System.currentTimeMillis()
    }

    /**
     * Postponed workers are started before the retry helper is told about this manager, so any
     * restarted jobs are already queued when the helper first sees it.
     */
    init {
        startPostponedWorkers()
        retryHelper.onRetryManagerInitialized(this)
    }

    // Re-enqueues the most recent failed jobs that asked to be run again on app start.
    private fun startPostponedWorkers() {
        // Queries the work infos synchronously and waits for the result.
        WorkManager.getInstance().getWorkInfosByTag(RETRY_MANAGER_TAG).get()?.run {
            // Only work infos for which JobSpecification reports isMostRecent against the whole
            // tagged list are considered, so older runs of a job are not restarted.
            filter { JobSpecification(it).isMostRecent(this) }.forEach { status ->
                val isFailed = status.state == State.FAILED
                // A job whose output data lacks this flag is never restarted here.
                val shouldRun = status.outputData.getBoolean(KEY_POSTPONE_TILL_START, false)

                if (isFailed && shouldRun) {
                    // The failed work's output data becomes the new input, with no initial delay.
                    enqueue(status)
                }
            }
        }
    }

    override fun <INPUT, OUTPUT> listenToWorkResults(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        jobId: String
    ): Observable<OUTPUT> {
        val statusLiveData = WorkManager.getInstance()
            .getWorkInfosByTagLiveData(JobSpecification.createIdTag(jobId))

        // Stale output is pruned before observing, so each listen call also cleans up outputs
        // older than seven days.
        workerSpecification.workOutputPersistence.pruneStaleOutputData(getStaleDataThresholdTimestamp())

        // This manager is passed in along with both persistences so the observable can load and
        // resolve job data by id.
        return statusLiveData.asObservable(
            jobId,
            workerSpecification.workInputPersistence,
            workerSpecification.workOutputPersistence,
            this
        )
    }

    override fun cancelByJobId(jobId: String) {
        // This removes every work request tagged with the given string.
        WorkManager.getInstance().cancelAllWorkByTag(jobId)
    }

    /**
     * The worker tag must be present in the output data, or the non-null assertion throws.
     */
    fun enqueue(status: WorkInfo, initialDelayMillis: Long = 0): String {
        val retryInput = status.outputData
        val tag = retryInput.getString(KEY_WORKER_TAG)
        return enqueue(tag!!, WorkManagerRetryWorker::class, retryInput.keyValueMap, initialDelayMillis)
    }

    /**
     * The specification's own worker class is not scheduled directly: its qualified name goes into
     * the input map for WorkManagerRetryWorker to use.
     */
    override fun <INPUT, OUTPUT> enqueue(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        input: INPUT,
        retryPolicy: WorkRetryPolicy
    ): String {
        // Stale input is pruned before the new input is persisted by asInputMap.
        workerSpecification.workInputPersistence.pruneStaleInputData(getStaleDataThresholdTimestamp())
        return enqueue(
            workerSpecification.tag,
            WorkManagerRetryWorker::class,
            workerSpecification.asInputMap(input, retryPolicy),
            initialDelayMillis = 0
        )
    }

    /**
     * Every request built here needs a connected network and carries the tags and input data
     * produced by JobSpecification.
     */
    private fun enqueue(
        tag: String,
        workerClass: KClass<out Worker>,
        inputData: Map<String, Any?>,
        initialDelayMillis: Long
    ): String {
        val jobSpec = JobSpecification(inputData, workerTag = tag)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val builder = OneTimeWorkRequest.Builder(workerClass.java)
            .setConstraints(constraints)
            .setInputData(workDataOf(*jobSpec.asInputData()))

        jobSpec.tags.forEach(builder::addTag)

        val oneTimeWorkRequest = builder
            .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
            .build()
        // Unique work is named by job id with REPLACE, so enqueuing again under the same id
        // cancels the earlier pending request.
        WorkManager.getInstance()
            .beginUniqueWork(jobSpec.jobId, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
            .enqueue()

        // The retry helper is notified only after the request is handed to WorkManager.
        retryHelper.onNewTaskEnqueued(this)

        return jobSpec.jobId
    }

    /**
     * For example, at 1,000,000,000,000 ms the threshold is 999,395,200,000 ms, and data older
     * than that is pruned.
     */
    private fun getStaleDataThresholdTimestamp(): Long = currentTime() - STALE_DATA_THRESHOLD
}

/**
 * Only the id returned by persistInput is stored, so the input itself stays out of WorkManager's
 * size-limited data, and the retry policy is flattened into plain values.
 */
internal fun <I, O> WorkerSpecification<I, O>.asInputMap(input: I, retryPolicy: WorkRetryPolicy): Map<String, Any?> =
    mapOf(
        DefaultBackgroundWorkManager.KEY_INPUT_ID to workInputPersistence.persistInput(input),
        DefaultBackgroundWorkManager.KEY_RETRY_COUNT to retryPolicy.retryAttemptsCount,
        DefaultBackgroundWorkManager.KEY_WORKER_TAG to tag,
        DefaultBackgroundWorkManager.KEY_RETRY_WORKER_CLASS to backgroundWorkerClass.qualifiedName,
        DefaultBackgroundWorkManager.KEY_WORKER_BASE_TIME_BETWEEN_RETRIES to retryPolicy.baseTimeBetweenRetries,
        DefaultBackgroundWorkManager.KEY_WORKER_RETRY_TIME_MULTIPLIER to retryPolicy.timeMultiplier
    )
