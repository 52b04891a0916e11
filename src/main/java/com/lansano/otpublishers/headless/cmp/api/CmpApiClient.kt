package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Gets the preference center's data for the screens. In this build the SDK's entry point downloads the domain's
 * data at its start (OT_CMP_CONSENT_API_RESPONSE_DATA); its "pcUIData" is stored as the preference center data
 * (OT_CMP_PC_DATA) with its purpose groups (OT_CMP_PC_GROUPS), as the SDK's own store step does. The answer comes on
 * the main thread, and only while the owner (the screen's view) is still there.
 */
class CmpApiClient(context: Context) {
    private val preferences = context.applicationContext
        .getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

    fun request(context: Context, owner: LifecycleOwner, callback: OTCallback) {
        val body = preferences.getString("OT_CMP_CONSENT_API_RESPONSE_DATA", "").orEmpty()
        val response = try {
            val pcUIData = if (body.isEmpty()) null else JSONObject(body).optJSONObject("pcUIData")
            if (pcUIData == null) {
                OTResponse("OT_ERROR", 404, "The consent data of ${context.packageName} holds no preference center.", "")
            } else {
                val purposes = pcUIData.optJSONObject("purposeTree")?.optJSONArray("purposes") ?: JSONArray()
                preferences.edit()
                    .putString("OT_CMP_PC_DATA", body)
                    .putString("OT_CMP_PC_GROUPS", purposes.toString())
                    .putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis())
                    .apply()
                OTResponse("OT_SUCCESS", 200, "Preference center data stored.", body)
            }
        } catch (e: JSONException) {
            OTResponse("OT_ERROR", 422, "The stored consent data is not valid JSON: ${e.message}", "")
        }
        OTLogger.log(Log.DEBUG, "OTCMPPC", response.toString())
        Handler(Looper.getMainLooper()).post {
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return@post
            }
            if (response.responseType == "OT_SUCCESS") callback.onSuccess(response) else callback.onFailure(response)
        }
    }
}
