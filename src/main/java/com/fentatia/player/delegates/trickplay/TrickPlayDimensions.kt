package com.fentatia.player.delegates.trickplay

import android.content.res.Resources
import android.graphics.Point
import com.fentatia.player.R
import kotlin.math.abs

/**
 * The sizes the trick-play thumbnail view takes, one for each of the thumbnail shapes the player
 * knows (4:3, 16:9 and 21:9), read from the player's dimensions.
 */
class TrickPlayDimensions(
    val size4By3: Point,
    val size16By9: Point,
    val size21By9: Point
) {

    /**
     * The size for a thumbnail of the given width-to-height ratio: the one of the three shapes
     * whose ratio is nearest to it.
     */
    fun getDimensionsFromRatio(ratio: Float): Point =
        listOf(size4By3, size16By9, size21By9)
            .minByOrNull { abs(it.x.toFloat() / it.y.toFloat() - ratio) }!!

    companion object {
        fun from(resources: Resources): TrickPlayDimensions = TrickPlayDimensions(
            size4By3 = Point(
                resources.getDimensionPixelSize(R.dimen.trickplay4By3Width),
                resources.getDimensionPixelSize(R.dimen.trickplay4By3Height)
            ),
            size16By9 = Point(
                resources.getDimensionPixelSize(R.dimen.trickplay16By9Width),
                resources.getDimensionPixelSize(R.dimen.trickplay16By9Height)
            ),
            size21By9 = Point(
                resources.getDimensionPixelSize(R.dimen.trickplay21By9Width),
                resources.getDimensionPixelSize(R.dimen.trickplay21By9Height)
            )
        )
    }
}
