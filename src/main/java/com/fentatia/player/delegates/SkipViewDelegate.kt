package com.fentatia.player.delegates

import com.fentatia.player.SeekSource
import com.fentatia.player.event.SkipViewSchedule
import com.jalnovo.sdk.media.qoe.SkipType

private val Map.Entry<Int, List<SkipViewSchedule>>.schedules: List<SkipViewSchedule>
    get() = value

private val Map.Entry<Int, List<SkipViewSchedule>>.viewId: Int
    get() = key

/**
 * Each list keeps the schedules in their original order.
 */
private fun List<SkipViewSchedule>.groupByViewId(): Map<Int, List<SkipViewSchedule>> {
    return groupBy { it.skipViewId }.toMap()
}

/**
 * Intro and recap skips get their own seek sources. Every other skip type maps to the generic
 * SkipSource.
 */
private fun SkipType.toSeekSource(): SeekSource {
    return when (this) {
        SkipType.skipIntro -> SeekSource.SkipIntroSource
        SkipType.skipRecap -> SeekSource.SkipRecapSource
        else -> SeekSource.SkipSource
    }
}
