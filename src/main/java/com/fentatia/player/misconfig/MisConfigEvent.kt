package com.fentatia.player.misconfig

import androidx.annotation.Keep
import com.fentatia.player.stream.config.DeviceProperties
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so a JSON payload missing any of them fails to parse instead of
 * producing a partial event.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MisConfigEvent(
    /**
     * The time the event happened.
     */
    val timeStamp: String,

    /**
     * The stream property that was mismatched/incorrect.
     */
    val mismatchedProperty: String,

    /**
     * Given a [mismatchedProperty], the [btmpProperty] would be the property expected by the btmp code
     */
    val btmpProperty: String,

    /**
     * The property reported by the client for the [mismatchedProperty].
     */
    val clientProperty: String,

    /**
     * Indices of the btmp matches.
     */
    val btmpMatchedIndicies: String,

    /**
     * Properties of the device the event happened on.
     */
    val deviceProperties: DeviceProperties
)
