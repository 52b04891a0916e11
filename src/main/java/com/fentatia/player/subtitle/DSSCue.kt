/*
 * Subtitle cue read from and written to JSON by DSSCueJsonAdapter; @Keep keeps the shrinker from
 * removing the class, which that adapter may build by reflection.
 */
package com.fentatia.player.subtitle

import androidx.annotation.Keep
import com.fentatia.player.subtitle.mappers.adapter.SerializeNull
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DSSCue(
    val id: String?,
    val startTime: Double,
    val endTime: Double,
    val text: String?,
    val size: Long,
    @SerializeNull val region: String?,
    val line: Any = LINE_DEFAULT,
    val lineAlign: String?,
    val snapToLines: Boolean,
    val styles: String,
    val badCue: Boolean = false,
    val vertical: String = VERTICAL_DEFAULT,
    val align: String = ALIGN_DEFAULT,
    val position: Any
) {
    /**
     * Only LINE_DEFAULT, VERTICAL_DEFAULT and ALIGN_DEFAULT feed constructor defaults;
     * POSITION_DEFAULT and SIZE_DEFAULT do not, so position and size must always be supplied.
     */
    companion object {
        const val ALIGN_DEFAULT = "center"
        const val VERTICAL_DEFAULT = ""
        const val POSITION_DEFAULT = "auto"
        const val LINE_DEFAULT = "auto"
        const val SIZE_DEFAULT = 100L

        const val ALIGN_START = "start"
        const val ALIGN_CENTER = "center"
        const val ALIGN_END = "end"

        const val VERTICAL_LR = "lr"
        const val VERTICAL_RL = "rl"
    }
}
