package com.evtetec.id.android

import androidx.annotation.Keep

/**
 * The guest's tokens; any of them may be missing.
 */
@Keep
data class Token(
    val accessToken: String? = null,
    val idToken: String? = null,
    val refreshToken: String? = null,
    val swid: String? = null
)
