package com.lansano.otpublishers.headless.Internal.Helper

import org.json.JSONArray
import org.json.JSONObject

/**
 * The SDK list's rows: the SDKs of the stored purpose groups (their "firstPartyCookies": sdkId, name and
 * description, child groups included), one row each keyed "SdkId", "Name" and "Description".
 */
object z {

    /** The rows of the groups named in groupIds (of all groups when it is empty), each SDK once. */
    @JvmStatic
    fun a(groupIds: List<String>, groups: JSONArray): JSONArray {
        val rows = JSONArray()
        val seen = HashSet<String>()
        addRows(groupIds, groups, rows, seen)
        return rows
    }

    private fun addRows(groupIds: List<String>, groups: JSONArray?, rows: JSONArray, seen: MutableSet<String>) {
        if (groups == null) return
        for (i in 0 until groups.length()) {
            val group = groups.optJSONObject(i) ?: continue
            if (groupIds.isEmpty() || group.optString("groupId") in groupIds) {
                val sdks = group.optJSONArray("firstPartyCookies") ?: JSONArray()
                for (j in 0 until sdks.length()) {
                    val sdk = sdks.optJSONObject(j) ?: continue
                    val sdkId = sdk.optString("sdkId")
                    if (sdkId.isEmpty() || !seen.add(sdkId)) continue
                    rows.put(JSONObject().put("SdkId", sdkId).put("Name", sdk.optString("name"))
                        .put("Description", sdk.opt("description")))
                }
            }
            addRows(groupIds, group.optJSONArray("children"), rows, seen)
        }
    }
}
