/*
 * Data read from JSON by its adapter: a required scenario and two optional video dimensions.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EventPlaybackConfig(
    val scenario: String,

    val maxVideoHeight: Int?,

    val maxVideoWidth: Int?
)
