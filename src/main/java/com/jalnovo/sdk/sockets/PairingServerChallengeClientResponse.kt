/*
 * Holds the challenge code that a client sends back, mapped to JSON.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter=true)
data class PairingServerChallengeClientResponse(val challengeCode: String)
