/*
 * Converts ShallowProfile to and from a JSON object with one optional key, maturityRating, which
 * is read and written by the adapter Moshi supplies for MaturityRating. Unlike the sibling
 * adapters, this one has no null or missing-key checks, so an absent key yields a profile with a
 * null rating.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.jalnovo.sdk.orchestration.disney.MaturityRating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShallowProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ShallowProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maturityRating")

    private val nullableMaturityRatingAdapter: JsonAdapter<MaturityRating?> =
        moshi.adapter(MaturityRating::class.java, emptySet(), "maturityRating")

    /**
     * 36 is 21 for the prefix, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShallowProfile").append(')') }

    override fun fromJson(reader: JsonReader): ShallowProfile {
        var maturityRating: MaturityRating? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The rating adapter's result is kept as is, with no unexpected-null check, and a
                // repeated key keeps the last value.
                0 -> maturityRating = nullableMaturityRatingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShallowProfile(
            maturityRating = maturityRating
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShallowProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maturityRating")
        nullableMaturityRatingAdapter.toJson(writer, value_.maturityRating)
        writer.endObject()
    }
}
