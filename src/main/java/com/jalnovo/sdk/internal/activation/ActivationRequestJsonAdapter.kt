/*
 * Converts ActivationRequest to and from a JSON object holding one linkToken string. fromJson
 * scans the keys, skips unknown ones, and requires linkToken to be present and non-null. toJson
 * writes that single key.
 */
package com.jalnovo.sdk.internal.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("linkToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "linkToken")

    /**
     * The capacity 39 is 21 for "GeneratedJsonAdapter(", 17 for "ActivationRequest" and 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ActivationRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): ActivationRequest {
        var linkToken: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null, as in {"linkToken":null}, fails here with unexpectedNull.
                0 -> linkToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linkToken", "linkToken", reader)
            }
        }

        reader.endObject()

        // This check runs only after endObject, so a missing key, as in {} or {"other":1}, fails
        // with missingProperty instead.
        return ActivationRequest(
            linkToken = linkToken ?: throw Util.missingProperty("linkToken",
                    "linkToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationRequest?) {
        // A null value throws NullPointerException; to write null, callers must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("linkToken")
        stringAdapter.toJson(writer, value_.linkToken)
        writer.endObject()
    }
}
