package com.fentatia.player.subtitle.mappers

import com.fentatia.player.subtitle.UserCaptionSettings.EdgeType

internal class EdgeTypeMapper {
    // values follow the caption style edge type constants (0 none, 1 outline, 2 drop shadow, 3 raised, 4 depressed)
    fun getEdgeType(captionStyleValue: Int): EdgeType {
        // Values outside 0 to 4 fall back to None.
        return when(captionStyleValue) {
            0 -> EdgeType.None
            1 -> EdgeType.Uniform
            2 -> EdgeType.Shadow
            3 -> EdgeType.Raised
            4 -> EdgeType.Depressed
            else -> EdgeType.None
        }
    }
}
