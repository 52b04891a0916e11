/*
 * Converts LabelDecoration values to and from JSON objects using Moshi. fromJson gathers the five
 * known keys into local variables while reading, and builds the object only after the closing
 * brace, so keys may come in any order. start and length are required non-null integers, while
 * url, style and value are optional strings. toJson writes the same five keys in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelDecorationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LabelDecoration>() {

    /**
     * The index of each name here is the branch number in fromJson: 0 start, 1 length, 2 url, 3
     * style, 4 value, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("start", "length", "url", "style", "value")

    /**
     * This one adapter reads and writes both start and length.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "start")

    /**
     * This one adapter is shared by url, style and value, and a JSON null passes through as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, kotlin.collections.emptySet(), "url")

    override fun fromJson(reader: JsonReader): LabelDecoration {
        var start: Int? = null
        var length: Int? = null
        var url: String? = null
        var style: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, while a key that is
                    // absent fails later with missingProperty.
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader)
                    }
                }
                1 -> {
                    length = intAdapter.fromJson(reader)
                    if (length == null) {
                        throw Util.unexpectedNull("length", "length", reader)
                    }
                }
                // A repeated key overwrites the earlier value, so {"url":"a","url":"b"} yields
                // "b".
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> style = nullableStringAdapter.fromJson(reader)
                4 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only start and length can fail here. For example, {"start":3} throws for length, while
        // an absent url, style or value just stays null.
        return LabelDecoration(
                start = (start ?: throw Util.missingProperty("start", "start", reader)),
                length = (length ?: throw Util.missingProperty("length", "length", reader)),
                url = url,
                style = style,
                value = value
        )
    }

    /**
     * All five names are always emitted. Whether a null url, style or value is printed or dropped
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: LabelDecoration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        intAdapter.toJson(writer, value_.start)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value_.style)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(37, "GeneratedJsonAdapter(LabelDecoration)")
}
