/*
 * Turns JSON strings into Kotlin objects using one Moshi instance, built at construction with an
 * RFC 3339 adapter for Date fields. Both the generic parse and the PayloadData method return null
 * on an IOException, after logging an error event to analytics and to the dev log.
 */
package com.evtetec.webapp.core.engine

import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class JsonParser(val analyticsLogger: AnalyticsLogger) {

    val moshi: Moshi

    init {
        val builder = Moshi.Builder()
        // nullSafe makes a JSON null become a null Date instead of reaching the date adapter.
        builder.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        moshi = builder.build()
    }

    /**
     * The reified T lets the class be read at runtime. Because this public inline body is copied
     * into callers, moshi and analyticsLogger must stay public.
     */
    inline fun <reified T : Any> parse(input: String): T? =
        try {
            moshi.adapter<T>(T::class.java, Util.NO_ANNOTATIONS).fromJson(input)
        } catch (e: IOException) {
            val classToParse = T::class.java
            analyticsLogger.logEvent(
                ErrorEvent(
                    message = "Failed to parse JSON for class $classToParse",
                    throwable = e,
                )
            )
            DevLog.error("Failed to parse JSON for class $classToParse")
            null
        }

    fun parseJsonPayloadData(json: String): PayloadData? {
        val adapter = moshi.adapter<PayloadData>(PayloadData::class.java, Util.NO_ANNOTATIONS)
        return try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            val classToParse = PayloadData::class.java
            analyticsLogger.logEvent(
                ErrorEvent(
                    message = "Failed to parse JSON for class $classToParse",
                    throwable = e,
                )
            )
            DevLog.error("Failed to parse JSON for class $classToParse")
            null
        }
    }
}
