/*
 * Reads and writes FacebookShareParameters as a JSON object with five required string keys.
 * fromJson collects values in any order and skips unknown keys. It then checks each value for
 * presence in constructor order, so the first missing one is the one reported. toJson writes all
 * five keys in a fixed order. Every field goes through one shared non-null String adapter.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookShareParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookShareParameters>() {

    /**
     * These positions drive the when branches in fromJson. For example, "link" is 0 and "caption"
     * is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "name", "description",
            "picture", "caption")

    /**
     * One adapter serves all five fields because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FacebookShareParameters").append(')') }

    override fun fromJson(reader: JsonReader): FacebookShareParameters {
        var url: String? = null
        var name: String? = null
        var description: String? = null
        var picture: String? = null
        var caption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the property (url) and its JSON key (link), since the two
                // differ.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "link", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)

                3 -> picture = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("picture", "picture", reader)

                4 -> caption = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("caption", "caption", reader)

                -1 -> {
                    // Unknown keys are ignored by skipping the name and its full value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins. Missing keys are checked in this order: url
        // first, caption last.
        return FacebookShareParameters(
            url = url ?: throw Util.missingProperty("url", "link", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description ?: throw Util.missingProperty("description",
                    "description", reader),
            picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
            caption = caption ?: throw Util.missingProperty("caption", "caption", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookShareParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // toJson writes the url property under "link", matching the name that fromJson reads.
        writer.name("link")
        stringAdapter.toJson(writer, value.url)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.name("caption")
        stringAdapter.toJson(writer, value.caption)
        writer.endObject()
    }
}
