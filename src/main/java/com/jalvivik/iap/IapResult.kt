package com.jalvivik.iap

/**
 * Result of a market operation, reported to the purchase listener.
 *
 * @param responseCode one of the billing response codes (0 RESULT_OK … 15 PURCHASE_CONSUME_FAILED)
 * @param message description of the outcome
 */
class IapResult(
    val responseCode: Int,
    val message: String?
) {
    /**
     * RESULT_OK (0), SETUP_PREVIOUSLY (11), PURCHASE_ACKNOWLEDGE_SUCCESS (12) and
     * PURCHASE_CONSUME_SUCCESS (14) are the success codes; every other code is a failure.
     */
    val isSuccess: Boolean
        get() = responseCode == 0 || responseCode == 11 || responseCode == 12 || responseCode == 14

    val isFailure: Boolean
        get() = !isSuccess

    override fun toString(): String = "IapResult(responseCode=$responseCode, message=$message, success=$isSuccess)"
}
