/*
 * Supplies the DmpAnalyticsValues that the analytics callback reads at construction.
 */
package com.evtetec.mediaplayer.player.dmp.analytics

import com.evtetec.mediaplayer.player.dmp.analytics.model.DmpAnalyticsValues

interface DmpAnalyticsRepository {
    fun dmpAnalyticsValues(): DmpAnalyticsValues
}
