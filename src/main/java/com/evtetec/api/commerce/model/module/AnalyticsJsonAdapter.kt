/*
 * Reads and writes Analytics as a JSON object whose only recognized key is pageName. Nothing here
 * is required: a null or absent pageName yields Analytics(null), and no missing-property error can
 * occur. Unknown keys are skipped along with their values, and a repeated pageName keeps the last
 * value. Writing refuses a null Analytics.
 */
package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pageName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageName")

    override fun toString(): String = Strings.buildString(31, "GeneratedJsonAdapter(Analytics)")

    override fun fromJson(reader: JsonReader): Analytics {
        reader.beginObject()
        var pageName: String? = null

        while (reader.hasNext()) {
            // With a single option, selectName can only return 0 or -1, so a plain if/else covers
            // every case.
            if (reader.selectName(options) == 0) {
                pageName = nullableStringAdapter.fromJson(reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return Analytics(pageName)
    }

    override fun toJson(writer: JsonWriter, value: Analytics?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageName")
        nullableStringAdapter.toJson(writer, value.pageName)
        writer.endObject()
    }
}
