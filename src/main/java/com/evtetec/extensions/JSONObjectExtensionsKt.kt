package com.evtetec.extensions

import org.json.JSONObject

/**
 * The string under [key], or, when that is missing or empty, the string under [fallbackKey]; empty
 * when neither has one.
 */
fun JSONObject.optStringWithFallback(key: String, fallbackKey: String): String =
    optString(key).ifEmpty { optString(fallbackKey) }
