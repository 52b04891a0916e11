package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The outcome of a token request; token is null when the call failed.
 */
@Keep
data class TokenCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val token: Token? = null
) : OneIDCallbackData(success, error)
