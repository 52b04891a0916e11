/*
 * Bridges OneTrust's start callback into coroutine continuations, resuming at most once.
 */
package com.solrotix.dataprivacy.onetrust

import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * OneTrust callback that resumes the matching continuation once, on success or on failure.
 */
internal class SdkCompletionCallback(
    private val completed: AtomicBoolean,
    private val onSuccessContinuation: CancellableContinuation<Unit>,
    private val onFailureContinuation: CancellableContinuation<Unit>,
) : OTCallback {

    override fun onSuccess(response: OTResponse) {
        // The shared flag lets only the first outcome resume. A later success or failure is
        // dropped, since resuming a continuation twice throws.
        if (completed.compareAndSet(false, true)) {
            onSuccessContinuation.resume(Unit)
        }
    }

    override fun onFailure(response: OTResponse) {
        if (completed.compareAndSet(false, true)) {
            // Failure resumes its continuation with a Throwable carrying the OneTrust response
            // message.
            onFailureContinuation.resumeWithException(
                Throwable(response.responseMessage)
            )
        }
    }
}
