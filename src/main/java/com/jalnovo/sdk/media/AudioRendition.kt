/*
 * Moshi-serialized audio track with name, language and optional role.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AudioRendition(val name: String, val language: String, val role: AudioRole?)
