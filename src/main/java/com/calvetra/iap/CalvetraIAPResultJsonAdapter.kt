/*
 * Converts CalvetraIAPResult to and from JSON with Moshi, using the keys response, message and
 * mSuccess. fromJson requires response, passes response and message to the constructor, and sets
 * mSuccess afterwards only when that key was present. toJson always writes all three keys, and
 * unknown keys are skipped on read.
 */
package com.calvetra.iap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalvetraIAPResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalvetraIAPResult>() {
    /**
     * Index order for selectName: 0 response, 1 message, 2 mSuccess.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("response", "message", "mSuccess")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "response")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "mSuccess")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CalvetraIAPResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CalvetraIAPResult {
        var response: Int? = null
        var message: String? = null
        var mSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for response is rejected here; a missing key is caught
                    // later when the result is built.
                    response = intAdapter.fromJson(reader)
                    if (response == null) {
                        throw Util.unexpectedNull("response", "response", reader)
                    }
                }
                // A null message and a missing message both end up as null.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> {
                    mSuccess = booleanAdapter.fromJson(reader)
                    if (mSuccess == null) {
                        throw Util.unexpectedNull("mSuccess", "mSuccess", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalvetraIAPResult(
            response = response ?: throw Util.missingProperty("response", "response", reader),
            message = message
        ).apply {
            // {"response":0} keeps whatever mSuccess the new instance already holds, while
            // {"response":0,"mSuccess":false} forces it to false.
            this.mSuccess = mSuccess ?: this.mSuccess
        }
    }

    /**
     * Writing a null result throws; wrap with nullSafe to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: CalvetraIAPResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response")
        intAdapter.toJson(writer, value.response)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("mSuccess")
        booleanAdapter.toJson(writer, value.mSuccess)
        writer.endObject()
    }
}
