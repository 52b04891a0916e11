/*
 * Preload strategy that returns null for every session, so no item gets preload info.
 */
package com.evtetec.dmp.sequential

import androidx.media3.common.util.UnstableApi

/** No preloading. */
@UnstableApi
internal object NoPreload : PreloadStrategy {
  override fun getPreloadInfo(
    sessionIndex: Int,
    currentlyPlayingSessionIndex: Int,
  ): PreloadInfo? = null
}
