/*
 * Reads and writes an ExitModalData as a JSON object with url, header and a nested analytics
 * object. The analytics value is passed to an adapter that Moshi resolves for ExitModalAnalytics,
 * so the nested object is decoded from the same reader before the outer loop moves on. All three
 * keys are optional and default to null.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExitModalDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExitModalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "header", "analytics")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Because ExitModalAnalytics is annotated with JsonClass(generateAdapter = true), Moshi looks
     * up its generated adapter class for this request.
     */
    private val analyticsAdapter: JsonAdapter<ExitModalAnalytics?> =
        moshi.adapter(ExitModalAnalytics::class.java, emptySet(), "analytics")

    override fun fromJson(reader: JsonReader): ExitModalData {
        var urlValue: String? = null
        var headerValue: String? = null
        var analyticsValue: ExitModalAnalytics? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> urlValue = stringAdapter.fromJson(reader)
                1 -> headerValue = stringAdapter.fromJson(reader)
                2 -> analyticsValue = analyticsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not cause an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExitModalData(
            urlValue,
            headerValue,
            analyticsValue)
    }

    override fun toJson(writer: JsonWriter, value: ExitModalData?) {
        // Null is not accepted at the top level; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(35, "GeneratedJsonAdapter(ExitModalData)")
}
