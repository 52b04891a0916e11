/*
 * Holds an audio fragment's codec string; Moshi generates its JSON adapter.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioFragmentMetadata(val codec: String)
