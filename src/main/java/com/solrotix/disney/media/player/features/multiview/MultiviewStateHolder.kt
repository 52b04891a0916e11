/*
 * Keeps Multiview initial data and an optional analytics object in memory; reset checks analytics
 * to decide between clearing the data and installing fresh initial data.
 */
package com.solrotix.disney.media.player.features.multiview

import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import com.solrotix.disney.media.player.analytics.PlaybackAnalytics

/** An in-memory state holder for Multiview data. */
class MultiviewStateHolder(val analyticsAppDataCallback: AnalyticsConfig) {
  var initialData: InitialData? = null
    private set

  var analytics: PlaybackAnalytics? = null

  /**
   * The fallback runs whenever the let block yields null, which includes when analytics is null
   * and when resetSession's result is null.
   */
  fun reset() {
    analytics?.let {
      initialData = null
      it.resetSession()
    }
        ?: run { initialData = InitialData() }
  }

  class InitialData {
    override fun equals(other: Any?): Boolean = this === other || other is InitialData

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "InitialData(zones=null, airings=null, focusedZonePosition=0)"
  }
}
