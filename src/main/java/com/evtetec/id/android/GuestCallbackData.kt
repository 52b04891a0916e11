package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The outcome of a login or registration flow; accountCreated is true only when the flow made a
 * new account.
 */
@Keep
data class GuestCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val guest: Guest? = null,
    val accountCreated: Boolean? = null
) : OneIDCallbackData(success, error)
