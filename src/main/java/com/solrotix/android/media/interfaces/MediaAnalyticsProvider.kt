/*
 * Supplies analytics context: an initialization call with its status flag, start type,
 * localization, play location and a per-media map of string values.
 */
package com.solrotix.android.media.interfaces

import com.solrotix.android.media.model.MediaData
import com.solrotix.network.Localization

interface MediaAnalyticsProvider {
    fun initializeAnalytics()
    val isAnalyticsInitialized: Boolean
    val startType: String
    val localization: Localization
    fun getAnalyticsDataMap(mediaData: MediaData): Map<String, String?>

    val playLocation: String
}
