package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util

/**
 * The timeline of the interstitial that plays, one ad group of the current period: its duration is
 * the sum of its ads' durations, and its position adds the ads before the current one to the
 * position in that ad. Outside an ad both are 0.
 */
internal class InterstitialTimelineManager(
    private val player: Player,
) : com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager {

    private val period = Timeline.Period()

    override val durationMs: Long
        get() = adDurationsMs().sum()

    override val positionMs: Long
        get() {
            if (!player.isPlayingAd) return 0L
            return adDurationsMs().take(player.currentAdIndexInAdGroup).sum() + player.currentPosition
        }

    private fun adDurationsMs(): List<Long> {
        if (!player.isPlayingAd) return emptyList()
        val timeline = player.currentTimeline
        if (timeline.isEmpty) return emptyList()
        timeline.getPeriod(player.currentPeriodIndex, period)
        val adGroupIndex = player.currentAdGroupIndex
        return (0 until period.getAdCountInAdGroup(adGroupIndex)).map { adIndex ->
            period.getAdDurationUs(adGroupIndex, adIndex)
                .takeIf { it != C.TIME_UNSET }
                ?.let { Util.usToMs(it) } ?: 0L
        }
    }
}
