package com.fentatia.player

import kotlin.math.max

/**
 * Works out the fast-forward and rewind speed levels for one piece of content. Each configured
 * rate gives one level in each direction: its speed is the pair's multiplier, or the pair's share
 * of the content duration covered per second when that is faster, so the levels differ between
 * pieces of content.
 */
class PlaybackRatesCalculator(playbackRates: PlaybackRates, contentDurationMs: Long) {

    private val speeds: List<Double> = playbackRates.rates.map { (multiplier, durationShare) ->
        max(multiplier.toDouble(), durationShare * contentDurationMs / 1000.0)
    }

    /**
     * Steps one level in the given direction: from a level of the other direction this slows down
     * first, through NORMAL, before it speeds up; at the fastest level it stays there.
     */
    fun changeRate(current: SpeedLevel, direction: SpeedLevel.Direction): SpeedLevel {
        val position = current.level * current.direction.sign + direction.sign
        return levelAt(position.coerceIn(-speeds.size, speeds.size))
    }

    private fun levelAt(position: Int): SpeedLevel = when {
        position > 0 -> SpeedLevel(position, speeds[position - 1], SpeedLevel.Direction.Forward)
        position < 0 -> SpeedLevel(-position, -speeds[-position - 1], SpeedLevel.Direction.Backward)
        else -> SpeedLevel.NORMAL
    }

    /**
     * A playback speed: its level counted from NORMAL (0), the rate in content seconds per second
     * (negative when rewinding) and its direction.
     */
    data class SpeedLevel(
        val level: Int,
        val speedRate: Double,
        val direction: Direction
    ) {
        enum class Direction(val sign: Int) {
            Forward(1),
            Backward(-1)
        }

        companion object {
            /**
             * Playback at its own speed.
             */
            @JvmField
            val NORMAL = SpeedLevel(0, 1.0, Direction.Forward)
        }
    }
}
