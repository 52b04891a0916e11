/*
 * Helpers for Adobe parameter maps: US-locale date formats, an ISO-8601 parser chooser, a put that
 * skips null or empty values, fixed default parameters and a Yes/No mapper.
 */
package com.solrotix.analytics.tracker.adobe.formatter

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

val timeFormat = SimpleDateFormat("h:mm a", Locale.US)
val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.US)
private val shortDateFormat = SimpleDateFormat("MM/d/yyyy", Locale.US)
private val clockFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

/**
 * Picks by length alone: 20 characters has no milliseconds and 24 has three; any other length,
 * null or empty gives null. UTC makes the literal Z mean UTC.
 */
fun pickIsoFormat(value: String?): SimpleDateFormat? {
    if (value.isNullOrEmpty()) return null
    val sdf = when (value.length) {
        20 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        24 -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        else -> null
    }
    sdf?.timeZone = TimeZone.getTimeZone("UTC")
    return sdf
}

fun MutableMap<String, String>.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) this[key] = value
}

val defaultParams: Map<String, String> = mapOf(
    "ContentType" to "Video",
    "UserAgent" to System.getProperty("http.agent").orEmpty(),
    "OsVersion" to (Build.VERSION.RELEASE ?: "UNIT TEST")
).filterValues { it.isNotEmpty() }

fun toYesNo(value: Boolean?): String =
    if (value == true) "Yes" else "No"
