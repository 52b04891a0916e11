/*
 * Runs edge requests and records each call as a service interaction in the transaction's edge log.
 * executeWithAsh executes the request. On success it records the response's observation and then
 * maps the response. On failure it may first turn an EdgeError into a ServiceException, records
 * the request's observation with the error, and then throws. toAshServiceInteraction creates a
 * builder keyed by the call's request id and fetches it back. It then fills in errors, request,
 * response and timing, and finally appends the request id to the transaction.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceRequest
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceResponse
import com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.ServiceTiming
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException

/**
 * Runs the request and returns the mapped response, or throws the failure.
 */
suspend fun <T> EdgeSdk.execute(request: SdkRequest, responseBlock: (SdkResponse) -> T): T =
    responseBlock(executeRequest(request).getOrThrow())

suspend fun <T> EdgeSdk.executeWithAsh(
    transaction: ServiceTransaction,
    request: SdkRequest,
    dustEvent: String,
    convertEdgeErrorToServiceException: Boolean = false,
    responseBlock: (SdkResponse) -> T
): T {
    val result = executeRequest(request)
    // On success the observation comes from the response; the failure path below has no response,
    // so it uses the request's own observation.
    result.getOrNull()?.let { response ->
        // publish success event
        response.serviceObservation.toAshServiceInteraction(transaction, dustEvent)
        // The success event is recorded before responseBlock runs, so an exception thrown by
        // responseBlock is never recorded as a failure.
        return responseBlock.invoke(response)
    }

    val exception = result.exceptionOrNull()
    var serviceException: ServiceException? = null
    // Conversion happens only when the flag is set and the failure is an EdgeError; any other
    // throwable is recorded and thrown unchanged.
    if(convertEdgeErrorToServiceException) {
        (exception as? EdgeError)?.let {
            serviceException = it.toServiceException(transaction)
        }
    }

    // publish failure event
    request.serviceObservation.toAshServiceInteraction(transaction, dustEvent, exception = serviceException ?: exception)

    // The converted exception comes first, then the raw one; the IllegalStateException is thrown
    // only when the result gave neither a response nor an exception.
    throw serviceException ?: exception ?: IllegalStateException("Failed to get response and could not parse exception")
}

fun ServiceObservation?.toAshServiceInteraction(
    transaction: ServiceTransaction,
    dustEndpoint: String,
    operationName: String? = null,
    exception: Throwable? = null
) {
    // Without an observation or a call observation nothing is recorded, and any exception passed
    // in is dropped from the log.
    if (this != null) {
        val call = callObservation
        if (call != null) {
            // The builder must be initialized for this request id before it is looked up; if the
            // lookup still returns null, the function returns without appending the request id.
            transaction.edgeLogTransaction.initializeServiceInteractionBuilder(
                callObservation?.requestId,
                dustEndpoint,
                operationName
            )
            val interactionBuilder =
                transaction.edgeLogTransaction.getServiceInteractionBuilder(callObservation?.requestId)
                    ?: return
            if(exception != null) {
                // An EdgeError adds the errors of its service error response, if there are any. A
                // ServiceException is also reported to the edge log and adds its error list.
                // Anything else becomes one "failed-service-request" error carrying the exception
                // message.
                when(exception) {
                    is EdgeError -> exception.serviceErrorResponse?.errors?.forEach{
                        interactionBuilder.addError(it)
                    }
                    is ServiceException -> {
                        transaction.edgeLogTransaction.error(exception)
                        exception.errors.forEach {
                            interactionBuilder.addError(it)
                        }
                    }
                    else -> interactionBuilder.addError(ServiceError("failed-service-request", exception.message))
                }
            }
            interactionBuilder.request(
                ServiceRequest(call.host, call.encodedPath, call.method)
            )
            // Timings are relative to the start of the transaction when a response exists
            responseObservation?.let { response ->
                interactionBuilder.response(
                    ServiceResponse(
                        response.code,
                        response.headers["X-Request-ID"],
                        (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
                        response.headers["x-fentatia-region"],
                        response.headers["x-amz-cf-pop"],
                        response.headers["x-amz-cf-id"]
                    )
                )
                // Offsets are measured from the transaction start: with start 1000, sent 1200 and
                // received 1450, timing is 200 and 450, and the response duration above is 250.
                interactionBuilder.timing(
                    ServiceTiming(
                        (response.sentRequestAtMillis - transaction.edgeLogTransaction.startTime.millis).toInt(),
                        (response.receivedResponseAtMillis - transaction.edgeLogTransaction.startTime.millis).toInt()
                    )
                )
            } ?: run {
                // With no response, timing is recorded only for failures, using requestStartTime
                // and requestEndTime as stored, or 0 when either is null.
                if (exception != null) {
                    interactionBuilder.timing(
                        ServiceTiming(requestStartTime?.toInt() ?: 0, requestEndTime?.toInt() ?: 0)
                    )
                }
            }
            transaction.edgeLogTransaction.appendRequest(call.requestId)
        }
    }
}
