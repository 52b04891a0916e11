package com.lansano.otpublishers.headless.Internal.Helper

import android.content.Context
import org.json.JSONArray

/** Finds the purpose group that an SDK belongs to, in the purpose groups the SDK stored ("OT_CMP_PC_GROUPS"). */
class m(private val context: Context) {

    /** The id of the first stored group (or child group) whose first-party cookies name the SDK; null if none. */
    fun c(sdkId: String): String? {
        val stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_PC_GROUPS", "")
        if (stored.isNullOrEmpty()) return null
        return find(JSONArray(stored), sdkId)
    }

    private fun find(groups: JSONArray?, sdkId: String): String? {
        if (groups == null) return null
        for (i in 0 until groups.length()) {
            val group = groups.optJSONObject(i) ?: continue
            val sdks = group.optJSONArray("firstPartyCookies") ?: JSONArray()
            for (j in 0 until sdks.length()) {
                if (sdks.optJSONObject(j)?.optString("sdkId") == sdkId) return group.optString("groupId")
            }
            find(group.optJSONArray("children"), sdkId)?.let { return it }
        }
        return null
    }
}
