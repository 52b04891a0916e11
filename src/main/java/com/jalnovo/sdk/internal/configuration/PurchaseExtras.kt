package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property retryPolicy How receipts are retried when the purchase service asks the client to.
 */
@JsonClass(generateAdapter = true)
public data class PurchaseExtras(
    val retryPolicy: RetryPolicy = RetryPolicy()
) : ServiceExtras
