/*
 * Reads paywall and related settings from a locally stored configuration file, whose text is
 * parsed with Gson before one key is looked up inside its "dtc" object. Each public property is
 * lazy, so its key is read and parsed at most once per instance, on first access. Each distinct
 * key parses the whole file again. Helpers turn the found element into JSON text, a JsonObject or
 * a Boolean. Any read or parse failure is logged and then treated like a missing key.
 */
package com.solrotix.fantasy.inapppurchase

import android.text.TextUtils
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Returned by loadConfigAsJsonString when the key is absent, explicitly null, or fails to
 * serialize.
 */
const val EMPTY_JSON = "{}"
private const val dtc_key = "dtc"

/**
 * Lazily loads paywall configuration values from the locally stored "dtc" configuration file.
 */
open class PaywallManager {

    private val gson: Gson by lazy {
        Gson()
    }

    val externalRedirectDomains: JsonElement by lazy {
        loadConfig("externalRedirectDomains")
    }

    val standalone: String by lazy {
        loadConfigAsJsonString("defaultPaywallContext")
    }

    val contentSpecific: String by lazy {
        loadConfigAsJsonString("contentSpecificContext")
    }

    val espnPlusHandset: String by lazy {
        loadConfigAsJsonString("espnPlusHandsetContext")
    }

    val espnPlusTablet: String by lazy {
        loadConfigAsJsonString("espnPlusTabletContext")
    }

    val mixed: String by lazy {
        loadConfigAsJsonString("mixedContext")
    }

    val oom: String by lazy {
        loadConfigAsJsonString("oomContext")
    }

    val oomPackages: JsonElement by lazy {
        loadConfig("oomVerticals")
    }

    val articlePaywall: String by lazy {
        loadConfigAsJsonString("articlePaywallContext")
    }

    val adFreeEntitlements: String by lazy {
        loadConfigAsJsonString("adFreeEntitlements")
    }

    val paywallAbTestKey: String by lazy {
        loadConfigAsJsonString("paywallABTestKey")
    }

    val subscriptionDisplayConfig: String by lazy {
        loadConfigAsJsonString("subscriptionDisplay")
    }

    val adEngineEnabled: String by lazy {
        loadConfigAsJsonString("usesAdEngine")
    }

    val setTokenHREF: String by lazy {
        loadConfigAsJsonString("adEngineBaseHREF")
    }

    val convivaID: String by lazy {
        loadConfigAsJsonString("convivaCustomerId")
    }

    val chromecastReceiverID: String by lazy {
        loadConfigAsJsonString("chromecastReceiverID")
    }

    open val nudgeConfig: JsonObject? by lazy {
        loadConfigAsJsonObject("accountLinking")
    }

    val floodLightUrl: String by lazy {
        loadConfigAsJsonString("floodLightTrackingUrl")
    }

    val promoEnabled: Boolean by lazy {
        loadConfigAsBoolean("enablePromo")
    }

    /**
     * Not read from the file; a fixed set holding only "USD".
     */
    val currencyWhiteList: HashSet<String> by lazy {
        hashSetOf("USD")
    }

    open val watchTabPaywallEnabled: Boolean by lazy {
        loadConfigAsBoolean("watchTabPaywallEnabled")
    }

    /**
     * Yields null for anything but an object, including missing keys, primitives and arrays.
     */
    private fun loadConfigAsJsonObject(jsonKey: String): JsonObject? {
        val jsonElement: JsonElement = loadConfig(jsonKey)
        return if (jsonElement.isJsonObject) {
            jsonElement.asJsonObject
        } else null
    }

    /**
     * Expects text shaped like {"dtc": {"<key>": value}}; a null file text makes Gson return null,
     * and an absent "dtc" object or key both give JsonNull.
     */
    private fun loadConfig(jsonKey: String): JsonElement {
        return try {
            val data = gson.fromJson(
                loadData(dtc_key),
                JsonObject::class.java
            )
            data?.getAsJsonObject(dtc_key)?.get(jsonKey) ?: JsonNull.INSTANCE
        } catch (ex: Exception) {
            CrashlyticsHelper.logException(ex)
            LogHelper.e(
                javaClass.simpleName,
                "FAILED TO LOAD PAYWALL CONTEXT: $jsonKey",
                ex
            )
            // Failures, such as malformed text or a "dtc" value that is not an object, end here,
            // so callers cannot tell them apart from a missing key.
            JsonNull.INSTANCE
        }
    }

    private fun loadConfigAsJsonString(jsonKey: String): String {
        var elementString: String = EMPTY_JSON
        val jsonElement = loadConfig(jsonKey)


        if( jsonElement == JsonNull.INSTANCE ){
            return EMPTY_JSON
        }

        // Primitives come back as raw text: a value of true gives "true", and a string value comes
        // back without surrounding quotes. Objects and arrays are serialized as JSON text instead.
        if (jsonElement.isJsonPrimitive){
            elementString = jsonElement.asString;
        }else{
            try {
                elementString = gson.toJson(jsonElement)
            } catch (e: Exception) {
            }
        }
        return elementString
    }

    private fun loadConfigAsBoolean(jsonKey: String): Boolean {
        var elementBoolean: Boolean = false
        val jsonElement = loadConfig(jsonKey)

        // Missing, null, object or array values stay false; a string primitive counts as true only
        // when it reads "true".
        if( jsonElement.isJsonPrimitive ){
            elementBoolean = jsonElement.asBoolean
        }
        return elementBoolean
    }

    /**
     * Returns null for an empty name; the only caller here passes "dtc".
     */
    private fun loadData(fileName: String) = if (!TextUtils.isEmpty(fileName)) {
        EspnFileManager.getInstance().getStringFromFile(fileName)
    } else null
}
