/*
 * Holds a pairing challenge's code and its verification string, mapped to JSON.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter=true)
data class PairingServerChallenge(val challengeCode: String, val verification: String)
