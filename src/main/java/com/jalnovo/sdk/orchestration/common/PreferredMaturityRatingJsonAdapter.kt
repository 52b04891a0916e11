/*
 * Converts PreferredMaturityRating to and from a JSON object through Moshi. The constructor
 * fetches an Int adapter and a String adapter, and both directions reuse them. fromJson reads keys
 * in any order into nullable locals, skips unknown keys, and then requires both fields. Each field
 * fails in two distinct ways: an explicit JSON null fails during the loop, and a missing key fails
 * after the object ends.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferredMaturityRatingJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredMaturityRating>() {
    /**
     * The index of each name is the case value matched in fromJson, so reordering these names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("impliedMaturityRating", "ratingSystem")

    /**
     * For Int, javaPrimitiveType is the primitive int class, which is never null, so the !! always
     * succeeds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "impliedMaturityRating")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ratingSystem")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreferredMaturityRating").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferredMaturityRating {
        // Uses Int? rather than a sentinel number, so every int value, including 0 and negatives,
        // is accepted as real data.
        var impliedMaturityRating: Int? = null
        var ratingSystem: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null, as in {"impliedMaturityRating":null}, throws unexpectedNull
                // here, before any missing-field check runs.
                0 -> impliedMaturityRating = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("impliedMaturityRating", "impliedMaturityRating", reader)
                1 -> ratingSystem = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ratingSystem", "ratingSystem", reader)
                -1 -> {
                    // Skipping both the unmatched name and its value lets extra server fields pass
                    // without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"impliedMaturityRating":12} with no ratingSystem key, the loop finishes normally,
        // and then missingProperty throws for ratingSystem.
        return PreferredMaturityRating(
            impliedMaturityRating = impliedMaturityRating ?: throw
            Util.missingProperty("impliedMaturityRating", "impliedMaturityRating", reader),
            ratingSystem = ratingSystem ?: throw
            Util.missingProperty("ratingSystem", "ratingSystem", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferredMaturityRating?) {
        // Only non-null values are accepted; callers use nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("impliedMaturityRating")
        this.intAdapter.toJson(writer, value_.impliedMaturityRating)
        writer.name("ratingSystem")
        this.stringAdapter.toJson(writer, value_.ratingSystem)
        writer.endObject()
    }
}
