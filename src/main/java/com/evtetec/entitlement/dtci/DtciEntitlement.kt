package com.evtetec.entitlement.dtci

import com.evtetec.entitlement.Entitlement
import com.evtetec.model.core.Expiration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads payment_state from JSON into paymentState.
 */
@JsonClass(generateAdapter = true)
data class DtciEntitlement(
    val expires: Expiration,
    val code: String,
    val issuer: String,
    @Json(name = "payment_state") val paymentState: Int,
) : Entitlement(code) {
    /**
     * Validity depends only on paymentState, through the payment-state rule; expiry is checked in the
     * repository.
     */
    override fun valid(): Boolean = paymentState.valid()

    fun onHold(): Boolean = paymentState.onHold()
}
