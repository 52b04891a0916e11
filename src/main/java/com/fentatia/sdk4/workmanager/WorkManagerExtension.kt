/*
 * Plugin extension that enqueues a job from its specification, input and retry policy, and hands
 * back the job's output as an Observable.
 */
package com.fentatia.sdk4.workmanager

import com.jalnovo.sdk.plugin.Extension
import com.fentatia.sdk4.workmanager.internal.WorkRetryPolicy
import io.reactivex.Observable

interface WorkManagerExtension : Extension {
    fun <INPUT, OUTPUT> enqueueJob(
        workerSpecification: WorkerSpecification<INPUT, OUTPUT>,
        input: INPUT,
        retryPolicy: WorkRetryPolicy
    ): Observable<OUTPUT>
}
