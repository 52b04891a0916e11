/*
 * Turns player positions and discontinuity reasons into readable text: an ad position shows its
 * group and ad indices, with the insertion type when given, and every position ends with its time;
 * an unknown reason code prints as its number with a question mark.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.internal.sgai.InsertionType

fun Player.PositionInfo.positionString(assetType: InsertionType? = null): String {
    // An ad position is shown only when both indices are set. Anything else prints as main
    // content.
    val insertionInfo = if (adGroupIndex > -1 && adIndexInAdGroup > -1) {
        // With no type the prefix is empty.
        val typeString = assetType?.let { "[$assetType], " }.orEmpty()
        "$typeString" +
            "adGroupIndex:$adGroupIndex " +
            "adIndexInAdGroup:$adIndexInAdGroup "
    } else {
        "Main content "
    }

    // Example: group 1, ad 0, no type, 500 ms gives "adGroupIndex:1 adIndexInAdGroup:0
    // positionMs:500".
    return insertionInfo +
        "positionMs:$positionMs"
}

fun Int.toDiscontinuityReasonString(): String = when (this) {
    Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO TRANSITION"
    Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
    Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK ADJUSTMENT"
    Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
    Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
    Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
    else -> "$this?"
}
