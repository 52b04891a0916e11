package com.jalnovo.sdk.purchase

import androidx.annotation.Keep
import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonClass

/**
 * What the purchase service answered to a redeem or restore of store receipts.
 */
@Keep
sealed class PurchaseActivationResult {

    /**
     * Whether the service asks for a new access token (its refresh-access-token header).
     */
    abstract val needsRefresh: Boolean

    /**
     * The purchases were activated: the receipts the service refused ([invalid]) and the
     * activation of each purchase. [needsRefresh] is true when the service asks for a new access
     * token (its refresh-access-token header), so that the token carries the new access.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PurchaseSuccessActivationResult(
        override val needsRefresh: Boolean,
        val invalid: List<ServiceError>? = null,
        val purchases: List<PurchaseActivation>? = null
    ) : PurchaseActivationResult() {

        /**
         * The result from the response body and the refresh flag from the response headers.
         */
        constructor(wrapper: PurchaseSuccessActivationResultWrapper, needsRefresh: Boolean) :
            this(needsRefresh, wrapper.invalid, wrapper.purchases)
    }

    /**
     * The body of a successful activation response, as the service sends it.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PurchaseSuccessActivationResultWrapper(
        val invalid: List<ServiceError>?,
        val purchases: List<PurchaseActivation>?
    )

    /**
     * The service accepted the receipts but could not activate them yet (a 202): it may grant
     * access for the time being ([temporaryAccessGranted]) and give the [errors] it met.
     * [suppressClientRetry] is true when the service asked the client not to retry.
     */
    @Keep
    data class PurchaseFailureActivationResult(
        val temporaryAccessGranted: Boolean,
        val errors: List<ServiceError>?,
        override val needsRefresh: Boolean,
        val suppressClientRetry: Boolean
    ) : PurchaseActivationResult() {

        /**
         * The result from the response body and the two flags from the response headers.
         */
        constructor(wrapper: PurchaseFailureActivationResultWrapper, needsRefresh: Boolean, suppressClientRetry: Boolean) :
            this(wrapper.temporaryAccessGranted, wrapper.errors, needsRefresh, suppressClientRetry)
    }

    /**
     * The body of an accepted but not yet activated response, as the service sends it.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PurchaseFailureActivationResultWrapper(
        val temporaryAccessGranted: Boolean = false,
        val errors: List<ServiceError>? = null
    )
}
