/*
 * Holds the fields of an age-verification change message, read through a Moshi-generated adapter,
 * and turns them into an AgeVerificationChangedEvent whose flow type is derived from the message
 * URN.
 */
package com.jalnovo.sdk.internal.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.AgeVerificationChangedEvent
import com.jalnovo.sdk.session.AgeVerificationFlowType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AgeVerificationChangedEventBuilder(
    val deviceId: String,
    val accountId: String,
    val profileId: String,
    val errorCode: String?,
    val timestamp: String,
    var flowType: AgeVerificationFlowType?
) {

    companion object {
        /**
         * Maps each of the four known URNs to a flow: request completed and errored both give
         * request, and redeem completed and errored both give redeem. Any other string throws
         * InvalidStateException carrying the transaction id and "unexpected.urn".
         */
        fun String.urnToFlowType(transaction: ServiceTransaction) = when (this) {
            "urn:dss:event:age-verification:request:completed" -> AgeVerificationFlowType.request
            "urn:dss:event:age-verification:request:errored" -> AgeVerificationFlowType.request
            "urn:dss:event:age-verification:redeem:completed" -> AgeVerificationFlowType.redeem
            "urn:dss:event:age-verification:redeem:errored" -> AgeVerificationFlowType.redeem
            else -> throw InvalidStateException.create(transaction.id, "unexpected.urn", null)
        }
    }

    /**
     * The event's flow type comes from urn through urnToFlowType, so an unknown urn makes build
     * throw instead of returning an event.
     */
    fun build(transaction: ServiceTransaction, urn: String) = AgeVerificationChangedEvent(
        deviceId = deviceId,
        accountId = accountId,
        profileId = profileId,
        errorCode = errorCode,
        timestamp = timestamp,
        flowType = urn.urnToFlowType(transaction),
    )
}
