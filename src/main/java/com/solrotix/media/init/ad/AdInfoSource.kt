/*
 * Supplies ad targeting, device and consent values to the ad layer, and accepts a player location
 * and an HSV play-count increment in return.
 */
package com.solrotix.media.init.ad

import com.evtetec.dmp.PlaybackSession

interface AdInfoSource {

    fun limitedAdTracking(): String?
    fun deviceAdid(): String?
    fun adUnit(): String?
    fun tcString(): String
    fun swid(): String
    fun ageBand(): PlaybackSession.AgeBand
    fun setPlayerLocation(location: String?)
    fun hasPrivacyOptOut(): Boolean?
    fun additionalConsent(): String
    fun incrementHsvPlayCount()

    val userAgent: String
    val appVersion: String?
}
