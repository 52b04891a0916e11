/*
 * Converts Image to and from JSON by streaming over the object's keys with Moshi's reader and
 * writer. fromJson matches each key against the options table and keeps the last value seen per
 * key. It builds Image only after the object closes. toJson writes both keys in a fixed order. A
 * null or missing placeholder fails, while url passes through as null.
 */
package com.evtetec.api.product.data

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    /**
     * Position in this table is what selectName returns below: 0 for placeholder, 1 for url, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeholder", "url")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "placeholder")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "url")

    override fun toString(): String = Strings.buildString(27, "GeneratedJsonAdapter(Image)")

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var placeholder: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    // The String adapter yields null for a JSON null, and placeholder is non-null
                    // in Image, so parsing stops here with the reader's path in the error.
                    if (placeholder == null) {
                        throw Util.unexpectedNull("placeholder", "placeholder", reader)
                    }
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so the key may appear anywhere in the object; only a
        // wholly absent placeholder key fails here.
        if (placeholder == null) {
            throw Util.missingProperty("placeholder", "placeholder", reader)
        }
        return Image(
            placeholder = placeholder,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
