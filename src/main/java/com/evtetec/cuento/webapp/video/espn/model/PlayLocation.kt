/*
 * Closed set of places a video can play from, made Parcelable so it can be passed in Android
 * bundles. WebVal holds any location text that has no dedicated case.
 */
package com.evtetec.cuento.webapp.video.espn.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PlayLocation: Parcelable {
    @Parcelize
    data class WebVal(val location: String): PlayLocation()
    @Parcelize
    data object PushNotification: PlayLocation()
    @Parcelize
    data object PlayerCard: PlayLocation()
    @Parcelize
    data object NewsFeed: PlayLocation()
}
