/*
 * Reads and writes ServiceResponse as a JSON object of six keys. statusCode and roundTripTime are
 * required integers, and requestId, region, cloudFrontPop and cloudFrontId are optional strings.
 * One Int adapter serves both numbers and one nullable String adapter serves the four strings.
 * Reading keeps the last value seen per key, skips unknown keys, and checks for the two integers
 * only after the object is closed.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode",
            "requestId", "roundTripTime", "region", "cloudFrontPop", "cloudFrontId")

    /**
     * Values are read as Int, so a number outside Int range such as 3000000000 fails while reading
     * instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "statusCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "requestId")

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(ServiceResponse)")
              .toString()
    }

    override fun fromJson(reader: JsonReader): ServiceResponse {
        var statusCode: Int? = null
        var requestId: String? = null
        var roundTripTime: Int? = null
        var region: String? = null
        var cloudFrontPop: String? = null
        var cloudFrontId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusCode", "statusCode", reader)
                // Optional strings accept both an explicit null and an absent key; either way the
                // local stays null and is passed to the constructor as is.
                1 -> requestId = nullableStringAdapter.fromJson(reader)

                2 -> roundTripTime = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("roundTripTime", "roundTripTime", reader)
                3 -> region = nullableStringAdapter.fromJson(reader)

                4 -> cloudFrontPop = nullableStringAdapter.fromJson(reader)

                5 -> cloudFrontId = nullableStringAdapter.fromJson(reader)

                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"statusCode":200,"roundTripTime":35} passes both checks and yields a response
        // whose four strings are null; without roundTripTime, missingProperty is thrown below.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        if (roundTripTime == null) {
            throw Util.missingProperty("roundTripTime", "roundTripTime", reader)
        }
        return ServiceResponse(statusCode, requestId, roundTripTime, region, cloudFrontPop,
                cloudFrontId)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written even when a string is null; whether those null keys appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("roundTripTime")
        intAdapter.toJson(writer, value_.roundTripTime)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("cloudFrontPop")
        nullableStringAdapter.toJson(writer, value_.cloudFrontPop)
        writer.name("cloudFrontId")
        nullableStringAdapter.toJson(writer, value_.cloudFrontId)
        writer.endObject()
    }
}
