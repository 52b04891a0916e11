/*
 * Empty marker type accepted by PlaybackAnalytics.addObserver; implementers need supply no
 * members.
 */
package com.solrotix.disney.media.player.analytics

interface AnalyticsObserver {
}
