package com.evtetec.dmp.sequential

import androidx.media3.common.util.UnstableApi
import com.evtetec.dmp.PositionType

/**
 * Default preload strategy that calculates preload durations for the items before and after the
 * current item.
 */
@UnstableApi
internal class DefaultPreloadStrategy(
  private val config: DefaultPreloadStrategyConfiguration = DefaultPreloadStrategyConfiguration(),
) : PreloadStrategy {
  /**
   * A [Map] of the session index to the updated position type.
   */
  val sessionIndexToPositionMap = mutableMapOf<Int, PositionType>()

  override fun getPreloadInfo(
    sessionIndex: Int,
    currentlyPlayingSessionIndex: Int,
  ): PreloadInfo? {
    // Items with no recorded position start from PositionType.Start.
    val startPositionType = sessionIndexToPositionMap[sessionIndex] ?: PositionType.Start
    // Positive diff means ahead of the playing item. With the defaults, diffs 1 to 5 get 5000 and
    // diff -1 gets 3000.
    val diff = sessionIndex - currentlyPlayingSessionIndex
    return when {
      // A diff of 0, the playing item itself, matches neither branch and gets null.
      diff in 1..config.futureItemsToPreload -> PreloadInfo(
        startPositionType,
        config.preloadAmountFutureItems
      )

      diff in -config.previousItemsToPreload until 0 -> PreloadInfo(
        startPositionType,
        config.preloadAmountPreviousItems
      )

      else -> null
    }
  }
}
