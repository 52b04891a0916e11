/*
 * Flattens playback parameters into the string map passed to the native playback session.
 */
@file:JvmName("MediaXPlaybackServiceKt")

package com.evtetec.dmp.service

import com.evtetec.dmp.PlaybackSession

fun PlaybackSession.PlaybackParameters.toMap(): Map<String, String> {
    val map = mutableMapOf(
        "partner" to partner.toString().lowercase(),
    )
    // Null optional fields are left out, while a null licenseUrl still produces an empty
    // wvLicenseUrl entry.
    playlist?.let { map["playlist"] = it }
    token?.let { map["token"] = it }
    swid?.let { map["swid"] = it }
    map["drm_type"] = "Widevine"
    map["wvLicenseUrl"] = licenseUrl ?: ""
    map["media_locator_schema"] = "pbo"
    map["pbo"] = ""
    return map
}
