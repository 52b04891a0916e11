/*
 * Converts GetSubscriberCohortsError to and from a JSON object with code and description keys.
 * Both fields are optional and nullable, so fromJson never fails on a missing key, and unknown
 * keys are skipped. toJson always writes both keys.
 */
package com.solrotix.dss.flex.cohorts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSubscriberCohortsErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetSubscriberCohortsError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    /**
     * A nullable String adapter shared by both fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun fromJson(reader: JsonReader): GetSubscriberCohortsError {
        var code: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is code and index 1 is description, matching the option order above; -1
            // means an unrecognised key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, so {} yields an error with both fields null.
        return GetSubscriberCohortsError(
                code = code,
                description = description
                )
    }

    override fun toJson(writer: JsonWriter, value_: GetSubscriberCohortsError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * 47 = 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetSubscriberCohortsError").append(')') }
}
