package com.calvetra.iap

import com.squareup.moshi.JsonClass

/**
 * Result of a CalvetraIAP operation, reported to [CalvetraIAPListener]
 *
 * @param response one of the [Market] billing response codes
 * @param message description of the outcome
 */
@JsonClass(generateAdapter = true)
class CalvetraIAPResult(
    @Market.MarketResponseCode val response: Int,
    val message: String?
) {
    /**
     * RESULT_OK, ACKNOWLEDGE_SUCCESS and CONSUME_SUCCESS are the success codes of [Market];
     * SETUP_PREVIOUSLY reports a billing connection that is already set up and usable, which the
     * listeners' setup callbacks read through [isSuccess].
     */
    var mSuccess: Boolean = response == Market.BILLING_RESPONSE_RESULT_OK ||
        response == Market.BILLING_RESPONSE_RESULT_SETUP_PREVIOUSLY ||
        response == Market.BILLING_RESPONSE_RESULT_PURCHASE_ACKNOWLEDGE_SUCCESS ||
        response == Market.BILLING_RESPONSE_RESULT_PURCHASE_CONSUME_SUCCESS

    val isSuccess: Boolean
        get() = mSuccess

    val isFailure: Boolean
        get() = !mSuccess

    override fun toString(): String = "CalvetraIAPResult(response=$response, message=$message, success=$mSuccess)"
}
