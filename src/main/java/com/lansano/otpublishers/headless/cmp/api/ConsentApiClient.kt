package com.lansano.otpublishers.headless.cmp.api

import android.content.Context
import android.util.Log
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

/**
 * Posts a consent record (the consent API's input data with the consent strings set on the client) to the
 * consent API. The path of the given address is sent to the SDK's storage location (OTT_BLOBLOCATION) when the
 * store names one, else to the address as given. No answer (no server reached) gives null.
 */
class ConsentApiClient(context: Context) {
    private val preferences = PreferenceSource(context, ".OT_CMP_DEFAULT_USER").preferences

    @JvmField
    var otConsentStr: String? = null
    @JvmField
    var iabTcString: String? = null
    @JvmField
    var gppString: String? = null
    @JvmField
    var gacString: String? = null

    @Throws(MalformedURLException::class)
    fun postConsent(url: String, inputData: String): Response<String>? {
        val storageLocation = preferences.getString("OTT_BLOBLOCATION", "")
        val target = if (storageLocation.isNullOrEmpty()) URL(url) else URL(URL(storageLocation), URL(url).path)
        val body = JSONObject(inputData)
            .put("otConsentString", otConsentStr.orEmpty())
            .put("tcString", iabTcString.orEmpty())
            .put("gppString", gppString.orEmpty())
            .put("gacString", gacString.orEmpty())
            .toString()
        val request = Request.Builder().url(target)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            OkHttpClient().newCall(request).execute().use { raw ->
                val text = raw.body?.string().orEmpty()
                if (raw.isSuccessful) Response.success(text, raw)
                else Response.error(text.toResponseBody(raw.body?.contentType()), raw)
            }
        } catch (e: IOException) {
            OTLogger.log(Log.ERROR, "ConsentApiClient", "Consent could not be posted to $target: ${e.message}")
            null
        }
    }
}
