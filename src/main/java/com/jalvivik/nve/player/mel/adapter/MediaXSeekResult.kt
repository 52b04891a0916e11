/*
 * Wraps the required result_type value read from JSON and turns it into a SeekResult2 through
 * into().
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.SeekResult2
import com.jalvivik.androidmediaplugin.SeekResultType2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class MediaXSeekResult(
    @Json(name = "result_type")
    val resultType: SeekResultType2
) {
    fun into() = SeekResult2(resultType)
}
