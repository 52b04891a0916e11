/*
 * Runs one attempt of a background job: it creates the worker class named in the input data by
 * reflection, feeds it the stored input and turns the result into a WorkManager Result. Every
 * outcome except success returns Result.failure, so retry, final failure and postponement differ
 * only in the flags written to the output data. The output data starts from a copy of the input
 * map and tags, adds the outcome flags and a timestamp, and adds the id under which the result was
 * persisted.
 */
package com.fentatia.sdk4.work

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fentatia.sdk4.workmanager.BackgroundWorker
import com.fentatia.sdk4.workmanager.internal.ShouldPostponeJobUntilAppStart
import kotlin.reflect.full.createInstance

/**
 * Worker which creates the backgroundWorker named in the input data and executes its performWork method.
 *
 * The outcome (success, retry, failure or postponement until app start) is written to the output data.
 */
class WorkManagerRetryWorker<INPUT, OUTPUT>(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    /**
     * Built on first use inside doWork's try block, so a missing class key, an unknown class or a
     * class that cannot be created without constructor arguments ends in markWorkerFailed.
     */
    private val backgroundWorker: BackgroundWorker<INPUT, OUTPUT> by lazy {
        val workerClass = inputData.getString("\$>_retry_worker_class")
            ?: throw IllegalStateException("The backgroundWorker class in WorkManagerRetryWorker must be specified and cannot be null")
        val javaClass = Class.forName(workerClass)
        javaClass.kotlin.createInstance() as BackgroundWorker<INPUT, OUTPUT>
    }

    /**
     * Set only when performWork returns; if it throws, this stays null and no output is persisted.
     */
    private var result: OUTPUT? = null

    protected val attemptNumber: Int
        get() = inputData.getInt("\$>_attempt", 0)

    protected val retryCount: Int
        get() = inputData.getInt("\$>_retry_count", 0)

    @Throws(ShouldPostponeJobUntilAppStart::class)
    override fun doWork(): Result {
        return try {
            // The attempt passed here falls back to -1 when the key is missing, and the input is
            // null when there is no input data id.
            result = backgroundWorker.performWork(inputData.getInt("\$>_attempt", -1), inputData.getString("\$>_input_data_id")?.let { dataId -> backgroundWorker.inputPersistence.getInput(dataId) })
            if (backgroundWorker.isSuccess(result!!)) {
                markWorkerSucceeded()
            } else {
                // For example, attempt 2 with retry count 3 is retried, but attempt 3 fails with
                // "attempt: 4/3"; with neither key set, the job never retries.
                if (shouldRetry()) {
                    markWorkerForRetry()
                } else {
                    markWorkerFailed("Exceeded number of retry attempts: attempt: ${attemptNumber + 1}/$retryCount")
                }
            }
        } catch (postPoneException: ShouldPostponeJobUntilAppStart) {
            // Postponement keeps the attempt count unchanged and skips persisting output, so the
            // next run counts as the same attempt.
            postponeTillAppStart()
        } catch (error: Exception) {
            markWorkerFailed(error.message ?: error.toString())
        }
    }

    private fun markWorkerSucceeded(): Result {
        return Result.success(attachDefaultOutputData())
    }

    /**
     * A retry is reported as a failure whose output data sets the shouldRetry flag.
     */
    private fun markWorkerForRetry(): Result {
        val output = attachDefaultOutputData(shouldRetry = true)
        return Result.failure(output)
    }

    private fun shouldRetry() = attemptNumber < retryCount

    private fun markWorkerFailed(errorMessage: String? = null): Result {
        return Result.failure(attachDefaultOutputData(finishedWithError = true, errorMessage = errorMessage))
    }

    private fun postponeTillAppStart(): Result {
        return Result.failure(attachDefaultOutputData(incrementAttempt = false, persistResult = false, finishedWithError = true, postponeTillStart = true))
    }

    private fun attachDefaultOutputData(
        postponeTillStart: Boolean = false,
        errorMessage: String? = null,
        incrementAttempt: Boolean = true,
        persistResult: Boolean = true,
        finishedWithError: Boolean = false,
        shouldRetry: Boolean = false
    ): Data {
        // The input keys are carried into the output, so the next run can rebuild the job from it.
        val oldOutput = JobSpecification(inputData.keyValueMap, tags).also {
            it.timestamp = DefaultBackgroundWorkManager.currentTime()
            it.postponeTillStart = postponeTillStart
            it.incrementAttempt = incrementAttempt
            it.shouldRetry = shouldRetry
            it.errorMessage = errorMessage
            it.finishedWithError = finishedWithError
            if (persistResult) {
                it.outputDataId = result?.let { result ->
                    synchronized(it) {
                        backgroundWorker.outputPersistence.persistOutput(result)
                    }
                }
            }
        }
        val data = oldOutput.asOutputData()
        // Copies each key and value pair into a WorkManager Data object.
        return Data.Builder().apply {
            data.forEach {
                put(it.first, it.second)
            }
        }.build()
    }
}
