package com.jalvivik.nve.player

import android.text.Layout
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import com.jalvivik.nve.player.json.CueEvent

/**
 * Turns the native player's cue events into the player's cues. Each event carries one cue. Its
 * alignment, line anchor and vertical type use [MediaXPlayer]'s TEXT_ALIGNMENT_, LINE_ALIGN_ and
 * VERTICAL_TYPE_ codes. Its line is a percentage of the viewport when isVerticalPercentage is set
 * and a line number otherwise. Its position and size are percentages of the viewport, and 0 leaves
 * them unset. An event with empty text gives an empty group, which clears the cues on screen.
 */
class CueFactory {

    @UnstableApi
    fun from(cueEvent: CueEvent): CueGroup {
        if (cueEvent.cue.isEmpty()) {
            return CueGroup(emptyList(), 0)
        }
        val builder = Cue.Builder()
            .setText(cueEvent.cue)
            .setTextAlignment(cueEvent.alignment.toTextAlignment())
            .setLineAnchor(cueEvent.lineAlign.toLineAnchor())
        if (cueEvent.isVerticalPercentage) {
            builder.setLine(cueEvent.line / PERCENT, Cue.LINE_TYPE_FRACTION)
        } else {
            builder.setLine(cueEvent.line, Cue.LINE_TYPE_NUMBER)
        }
        if (cueEvent.position > 0f) {
            builder.setPosition(cueEvent.position / PERCENT)
        }
        if (cueEvent.size > 0f) {
            builder.setSize(cueEvent.size / PERCENT)
        }
        cueEvent.verticalType.toVerticalType()?.let { builder.setVerticalType(it) }
        return CueGroup(listOf(builder.build()), 0)
    }

    private fun Int.toTextAlignment(): Layout.Alignment? = when (this) {
        MediaXPlayer.TEXT_ALIGNMENT_MIDDLE -> Layout.Alignment.ALIGN_CENTER
        MediaXPlayer.TEXT_ALIGNMENT_START, MediaXPlayer.TEXT_ALIGNMENT_LEFT -> Layout.Alignment.ALIGN_NORMAL
        MediaXPlayer.TEXT_ALIGNMENT_END, MediaXPlayer.TEXT_ALIGNMENT_RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
        else -> null
    }

    private fun Int.toLineAnchor(): Int = when (this) {
        MediaXPlayer.LINE_ALIGN_CENTER -> Cue.ANCHOR_TYPE_MIDDLE
        MediaXPlayer.LINE_ALIGN_END -> Cue.ANCHOR_TYPE_END
        else -> Cue.ANCHOR_TYPE_START
    }

    private fun Int.toVerticalType(): Int? = when (this) {
        MediaXPlayer.VERTICAL_TYPE_RL -> Cue.VERTICAL_TYPE_RL
        MediaXPlayer.VERTICAL_TYPE_LR -> Cue.VERTICAL_TYPE_LR
        else -> null
    }

    private companion object {
        const val PERCENT = 100f
    }
}
