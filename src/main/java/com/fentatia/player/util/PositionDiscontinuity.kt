package com.fentatia.player.util

import androidx.media3.common.Player
import com.evtetec.dmp.media3.ads.positionString
import com.evtetec.dmp.media3.ads.toDiscontinuityReasonString

/**
 * Represents a change in player position.
 */
data class PositionDiscontinuity(
    /**
     * The old position.
     */
    val oldPosition: Player.PositionInfo,
    /**
     * The new position.
     */
    val newPosition: Player.PositionInfo,
    /**
     * One of DiscontinuityReason.
     */
    @Player.DiscontinuityReason val reason: Int
) {
    /**
     * Prints positions and the reason as readable strings over several lines instead of the
     * data-class default.
     */
    override fun toString(): String {
        return """PositionDiscontinuity
           oldPosition ${oldPosition.positionString()} 
           newPosition ${newPosition.positionString()} 
           reason:${reason.toDiscontinuityReasonString()}
        """.trimIndent()
    }
}
