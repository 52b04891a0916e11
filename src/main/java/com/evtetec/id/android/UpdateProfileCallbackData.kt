package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The outcome of the profile screen: the updated guest, or the changes made (an account deletion
 * returns changes without a guest).
 */
@Keep
data class UpdateProfileCallbackData(
    override val success: Boolean,
    override val error: OneIDError? = null,
    val guest: Guest? = null,
    val changes: List<String>? = null
) : OneIDCallbackData(success, error)
