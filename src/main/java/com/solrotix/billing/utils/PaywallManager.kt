/*
 * Reads the paywall configuration file through the file manager, parses it with one lazily created
 * Gson, and hands out entries of its "dtc" object as raw elements, arrays, objects or strings.
 * Each load rereads and reparses the file. Failures are reported and logged, then returned as
 * JsonNull, null or "{}" instead of being thrown.
 */
package com.solrotix.billing.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import unnamed.ErrorReporter
import unnamed.PaywallFileManager
import unnamed.PaywallLogger

open class PaywallManager {

    private val gsonLazy: Lazy<Gson> = lazy(::Gson)

    val gson: Gson
        get() = gsonLazy.value

    private val currencyWhiteListLazy: Lazy<HashSet<String>> = lazy {
        hashSetOf("USD")
    }

    val currencyWhiteList: Set<String>
        get() = currencyWhiteListLazy.value

    fun loadOomVerticals(context: Context): JsonElement {
        return loadConfig(context, "oomVerticals")
    }

    /**
     * Every typed loader goes through here. A missing "dtc" object and an absent key both yield
     * JsonNull.INSTANCE, and exceptions from reading or parsing reach callers as JsonNull too.
     */
    fun loadConfig(context: Context, key: String): JsonElement {
        return try {
            loadDtcConfig(context)?.let {
                it.get(key)?.let { element -> return@loadConfig element }
            }

            JsonNull.INSTANCE
        } catch (e: Exception) {
            ErrorReporter.report(e)
            PaywallLogger.log(PaywallManager::class.java.simpleName, "FAILED TO LOAD PAYWALL CONTEXT: $key", e)
            JsonNull.INSTANCE
        }
    }

    /**
     * Only JsonParseException is caught here; other failures, such as one from reading the file,
     * propagate to loadConfig, which catches them.
     */
    fun loadDtcConfig(context: Context): JsonObject? {
        return try {
            val json = PaywallFileManager.getInstance(context).readFile(context, "dtc")
            gson.fromJson(json, JsonObject::class.java)?.getAsJsonObject("dtc")
        } catch (e: JsonParseException) {
            ErrorReporter.report(e)
            PaywallLogger.log(PaywallManager::class.java.simpleName, "FAILED TO LOAD PAYWALL", e)
            null
        }
    }

    fun loadConfigArray(context: Context, key: String): JsonArray? {
        loadConfig(context, key).let { element ->
            return if (element.isJsonArray) element.asJsonArray else null
        }
    }

    fun loadConfigObject(context: Context, key: String): JsonObject? {
        loadConfig(context, key).let { element ->
            return if (element.isJsonObject) element.asJsonObject else null
        }
    }

    /**
     * A JSON null becomes "{}", a primitive its plain text (the number 5 gives "5"), and an object
     * or array its serialized JSON, with "{}" as the fallback if serialization fails.
     */
    fun loadConfigAsString(context: Context, key: String): String {
        val configJson = "{}"

        loadConfig(context, key).let { element ->
            if (element == JsonNull.INSTANCE) return configJson

            return if (element.isJsonPrimitive) {
                element.asString
            } else {
                try {
                    gson.toJson(element)
                } catch (e: JsonIOException) {
                    PaywallLogger.log(PaywallManager::class.java.simpleName, "FAILED TO PARSE CONFIG JSON $key", e)
                    configJson
                }
            }
        }
    }
}
