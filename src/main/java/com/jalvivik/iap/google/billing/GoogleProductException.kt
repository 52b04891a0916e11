package com.jalvivik.iap.google.billing

/**
 * A basic custom exception to wrap the debug message from the Google Play Client
 */
open class GoogleProductException(
    open val responseCode: Int,
    private val skuType: String,
    val debugMessage: String?
) : Exception(
    "SKU Type: $skuType;" +
        "Response Code: ${GoogleResponseCodes.describe(responseCode)}" +
        "($responseCode); " +
        "Debug Message: $debugMessage"
)
