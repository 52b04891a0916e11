/*
 * Lists a program's play states, and each @Json name gives the lowercase string Moshi reads and
 * writes for that state.
 */
package com.evtetec.dmp

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ProgramPlayState {
    @Json(name = "scheduled")
    Scheduled,

    @Json(name = "pretune")
    PreTune,

    @Json(name = "playing")
    Playing,

    @Json(name = "posttune")
    PostTune,

    @Json(name = "complete")
    Complete,
}
