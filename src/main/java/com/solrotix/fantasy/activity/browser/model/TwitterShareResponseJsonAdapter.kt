/*
 * Converts between JSON objects and TwitterShareResponse, mapping the JSON key URL to the url
 * property. fromJson reads both required strings through one shared adapter and skips unknown
 * keys. It throws on a null value or a missing key. toJson writes headline, then URL.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TwitterShareResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TwitterShareResponse>() {
    /**
     * selectName returns 0 for headline and 1 for URL, matching the when branches. Matching is
     * exact, so a lowercase url key is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "headline",
        "URL"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "headline"
    )

    override fun fromJson(reader: JsonReader): TwitterShareResponse {
        var headline: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    headline = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)
                }
                1 -> {
                    // Errors name both the Kotlin property url and the JSON key URL, so messages
                    // point to the actual payload key.
                    url = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "URL", reader)
                }
            }
        }
        reader.endObject()
        // If both are absent, headline is reported first, because the arguments are checked in
        // order.
        return TwitterShareResponse(
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            url = url ?: throw Util.missingProperty("url", "URL", reader)
        )
    }

    /**
     * A null value is refused; callers needing null output wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: TwitterShareResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headline")
        this.stringAdapter.toJson(writer, value.headline)
        writer.name("URL")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 42 is 21 prefix characters, 20 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("TwitterShareResponse")
        append(')')
    }
}
