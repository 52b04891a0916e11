package com.solrotix.fantasygames.notifications.model

import org.json.JSONObject

internal fun PushNotification.hasDisplayableContent(): Boolean {
    // Any one non-empty image URL, video URL or title is enough; a message alone is not.
    return bloomedImageUrl.length > 0 || videoUrl.length > 0 || title.isNotEmpty()
}

// The umBroadcastId entry, else the "bcastId" of the um JSON entry, else an empty string
internal fun broadcastId(map: Map<String, String>): String {
    // Malformed um JSON falls through to "", and a missing bcastId yields "" from optString.
    return map["umBroadcastId"]
        ?: map["um"]?.let { um ->
            runCatching { JSONObject(um).optString("bcastId") }.getOrNull()
        }
        ?: ""
}
