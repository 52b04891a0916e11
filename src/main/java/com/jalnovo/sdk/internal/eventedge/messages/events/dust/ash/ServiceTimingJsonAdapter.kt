/*
 * Reads and writes ServiceTiming as a JSON object with two required integers, requestStart and
 * requestEnd, both through one Int adapter. Only these two stored values go to and from JSON.
 * adjustedRequestStart and adjustedRequestEnd are computed on access and are never read or written
 * here.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceTimingJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceTiming>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestStart",
            "requestEnd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "requestStart")

    override fun toString(): String {
        // The capacity 35 equals the label's length: 20 characters of prefix plus 15 for
        // "(ServiceTiming)".
        return StringBuilder(35).append("GeneratedJsonAdapter(ServiceTiming)")
              .toString()
    }

    override fun fromJson(reader: JsonReader): ServiceTiming {
        var requestStart: Int? = null
        var requestEnd: Int? = null
        reader.beginObject()
        // An explicit null fails at once via unexpectedNull, an absent key is reported after
        // endObject by missingProperty, and unknown keys are skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> requestStart = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestStart", "requestStart", reader)
                1 -> requestEnd = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestEnd", "requestEnd", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        if (requestStart == null) {
            throw Util.missingProperty("requestStart", "requestStart", reader)
        }
        if (requestEnd == null) {
            throw Util.missingProperty("requestEnd", "requestEnd", reader)
        }
        return ServiceTiming(requestStart, requestEnd)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceTiming?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestStart")
        // Raw values are written, so requestStart -5 and requestEnd 40 serialize as -5 and 40 even
        // though both adjusted getters return 0.
        intAdapter.toJson(writer, value_.requestStart)
        writer.name("requestEnd")
        intAdapter.toJson(writer, value_.requestEnd)
        writer.endObject()
    }
}
