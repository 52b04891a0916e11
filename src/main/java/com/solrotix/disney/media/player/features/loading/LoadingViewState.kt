/*
 * Loading screen state; by default nothing is loading, there is no content id and there is no
 * error.
 */
package com.solrotix.disney.media.player.features.loading

data class LoadingViewState(
  val loading: Boolean = false,
  val contentId: String? = null,
  val hasError: Boolean = false
)
