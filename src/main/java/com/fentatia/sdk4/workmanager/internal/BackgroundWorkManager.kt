package com.fentatia.sdk4.workmanager.internal

import com.fentatia.sdk4.workmanager.WorkerSpecification
import io.reactivex.Observable

/**
 * Generic worker management abstraction.
 */
interface BackgroundWorkManager {

    /**
     * Enqueue given work based on the input data and the spec.
     */
    fun <INPUT, OUTPUT> enqueue(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        input: INPUT,
        retryPolicy: WorkRetryPolicy
    ): String

    /**
     * Listen to work node results if work spec requires them.
     */
    fun <INPUT, OUTPUT> listenToWorkResults(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        jobId: String
    ): Observable<OUTPUT>

    /**
     * Cancels given job by ID
     * @param jobId Job ID
     */
    fun cancelByJobId(jobId: String)
}
