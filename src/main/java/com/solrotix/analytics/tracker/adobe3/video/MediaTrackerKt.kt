/*
 * Sends a media event to the tracker with no info or metadata.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker

fun trackAdEvent(tracker: MediaTracker, adEvent: Media.Event) = tracker.trackEvent(adEvent, null, null)
