/*
 * Enqueues a background job and returns a stream of its outputs by chaining the background work
 * manager's enqueue and result-listening calls.
 */
package com.fentatia.sdk4.internal.workmanager

import com.fentatia.sdk4.workmanager.WorkManagerExtension
import com.fentatia.sdk4.workmanager.WorkerSpecification
import com.fentatia.sdk4.workmanager.internal.BackgroundWorkManager
import com.fentatia.sdk4.workmanager.internal.WorkRetryPolicy
import io.reactivex.Observable
import javax.inject.Inject

class DefaultWorkManagerExtension @Inject constructor(
    private val backgroundWorkManager: BackgroundWorkManager
): WorkManagerExtension {

    override fun <INPUT, OUTPUT> enqueueJob(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        input: INPUT,
        retryPolicy: WorkRetryPolicy
    ): Observable<OUTPUT> {
        // Enqueue has to come first, because the job id it returns is what ties the listener to
        // this job's results.
        val jobId = backgroundWorkManager.enqueue(workerSpecification, input, retryPolicy)
        return backgroundWorkManager.listenToWorkResults(workerSpecification, jobId)
    }
}
