package com.lansano.otpublishers.headless.UI.TVUI.datautils

import android.content.Context
import org.json.JSONObject

/** The SDKs that the TV SDK list and its filter sheet show. */
class SdkListDataProvider private constructor() {
    /**
     * The stored SDKs (the always-active ones and those with a consent), each with its id, name and whether it is
     * always active, sorted by name; none without a context.
     */
    fun getSdkList(context: Context?): List<JSONObject> {
        val store = context?.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            ?: return emptyList()
        fun stored(key: String) = store.getString(key, "").let { if (it.isNullOrEmpty()) JSONObject() else JSONObject(it) }
        val alwaysActive = stored("OT_CMP_ALWAYS_ACTIVE_SDKS")
        return (alwaysActive.keys().asSequence() + stored("OT_CMP_SDK_IDS").keys().asSequence()).distinct()
            .map { JSONObject().put("id", it).put("name", it).put("alwaysActive", alwaysActive.has(it)) }
            .sortedBy { it.optString("name").lowercase() }.toList()
    }

    companion object {
        private val instance = SdkListDataProvider()

        @JvmStatic
        fun getInstance(): SdkListDataProvider = instance
    }
}
