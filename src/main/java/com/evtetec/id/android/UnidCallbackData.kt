package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The outcome of an UNID request: on success data holds the "unid" and "unidReason" values, on
 * failure it is null.
 */
@Keep
data class UnidCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val data: Map<String, String>? = null
) : OneIDCallbackData(success, error)
