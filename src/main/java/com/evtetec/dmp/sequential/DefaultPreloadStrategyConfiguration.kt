package com.evtetec.dmp.sequential

/**
 * Configuration for preloading.
 *
 * @property futureItemsToPreload The number of future items to preload.
 * @property previousItemsToPreload The number of previous items to preload.
 * @property preloadAmountFutureItems The amount of data to preload for future items.
 * @property preloadAmountPreviousItems The amount of data to preload for previous items.
 */
data class DefaultPreloadStrategyConfiguration(
  val futureItemsToPreload: Int = 5,
  val previousItemsToPreload: Int = 1,
  val preloadAmountFutureItems: Long = 5000L,
  val preloadAmountPreviousItems: Long = 3000L,
)
