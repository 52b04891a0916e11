package com.fentatia.player.subtitle

import android.text.Html
import android.text.Layout
import androidx.media3.common.text.Cue

/** converts [Cue] to a [DSSCue] */
fun Cue.toDSSCue(): DSSCue =
    DSSCue(
        null,
        0.0,
        0.0,
        text?.toString(),
        getCueBoxSize(),
        null,
        getCueLine(),
        getLineAlign(),
        getSnapToLines(),
        "",
        vertical = getVertical(),
        align = getAlign(),
        position = getPosition()
    )

/**
 * Percent of the frame, truncated toward zero, so 0.337 gives 33; an unset position gives "auto".
 */
private fun Cue.getPosition(): Any {
    return convertFractionToPercent(position, "auto")
}

private fun Cue.getAlign(): String {
    // A null alignment falls through to "center".
    return when (textAlignment) {
        Layout.Alignment.ALIGN_NORMAL -> "start"
        Layout.Alignment.ALIGN_CENTER -> "center"
        Layout.Alignment.ALIGN_OPPOSITE -> "end"
        else -> "center"
    }
}

private fun Cue.getVertical(): String {
    // An unset vertical type gives "", meaning horizontal text.
    return when(verticalType) {
        Cue.VERTICAL_TYPE_RL -> "rl"
        Cue.VERTICAL_TYPE_LR -> "lr"
        else -> ""
    }
}

private fun Cue.getSnapToLines(): Boolean{
    // Only line numbers snap to lines; fractional and unset lines give false.
    return  lineType == Cue.LINE_TYPE_NUMBER
}

private fun Cue.getLineAlign(): String{
    // An unset or unknown anchor gives "start".
    return when(lineAnchor) {
        Cue.ANCHOR_TYPE_START -> "start"
        Cue.ANCHOR_TYPE_MIDDLE -> "center"
        Cue.ANCHOR_TYPE_END -> "end"
        else -> "start"
    }
}

private fun Cue.getCueLine(): Any {
    return convertFractionToPercent(line, "auto")
}

private fun Cue.getCueBoxSize(): Long {
    // The cast holds: both branches yield a Long, and an unset size becomes 100 (full width).
    return convertFractionToPercent(size, 100L) as Long
}


/**
 * Helper method that converts a float [fraction] into a percentage expressed as a
 * [Long]. If the [fraction] is the default value defined by SDK, the function
 * returns the [default] value.
 */
private fun convertFractionToPercent(fraction: Float, default: Any) =
    if (fraction == Cue.DIMEN_UNSET) {
        default
    } else {
        (fraction * 100).toLong()
    }

/** replaces line breaks with HTML breaks and spans the cue over the full width, anchored in the middle */
fun Cue.fixBadCue(): Cue {
    // Html.fromHtml would treat raw newlines as whitespace, so they become <br /> first. Other
    // markup in the text is parsed too, and null text becomes empty.
    val newCueTxt = this.text?.toString()?.replace("\n", "<br />") ?: ""
    return this.buildUpon()
        .setText(Html.fromHtml(newCueTxt))
        .setPositionAnchor(Cue.ANCHOR_TYPE_MIDDLE)
        .setSize(1.0f)
        .build()
}
