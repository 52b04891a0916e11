/*
 * Converts MaturityRating to and from a JSON object with three keys. fromJson collects each known
 * value into a local, lets a repeated key overwrite the earlier value, and builds the rating only
 * after the object is closed. toJson writes the three keys in the same order as options.
 * stringAdapter serves both string fields and listOfStringAdapter serves ratingSystemValues; both
 * are resolved once from the Moshi instance.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A missing or null field throws; other names are skipped when reading.
 */
class MaturityRatingJsonAdapter(moshi: Moshi) : JsonAdapter<MaturityRating>() {
    /**
     * Indices 0 to 2 are the branches of the when in fromJson; reordering these names without
     * renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ratingSystem", "ratingSystemValues", "contentMaturityRating")

    /**
     * The "ratingSystem" label only names the field if the lookup fails; the same adapter also
     * reads and writes contentMaturityRating.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ratingSystem")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "ratingSystemValues")

    override fun fromJson(reader: JsonReader): MaturityRating {
        var ratingSystem: String? = null
        var ratingSystemValues: List<String>? = null
        var contentMaturityRating: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, before later keys are read, whereas an absent
                // key fails only at the end.
                0 -> ratingSystem = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ratingSystem", "ratingSystem", reader)
                1 -> ratingSystemValues = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ratingSystemValues", "ratingSystemValues", reader)
                2 -> contentMaturityRating = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentMaturityRating", "contentMaturityRating", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in order, so {"contentMaturityRating":"x"} fails on
        // ratingSystem first.
        return MaturityRating(
                ratingSystem = ratingSystem
                        ?: throw Util.missingProperty("ratingSystem", "ratingSystem", reader),
                ratingSystemValues = ratingSystemValues
                        ?: throw Util.missingProperty("ratingSystemValues", "ratingSystemValues", reader),
                contentMaturityRating = contentMaturityRating
                        ?: throw Util.missingProperty("contentMaturityRating", "contentMaturityRating", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MaturityRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratingSystem")
        stringAdapter.toJson(writer, value_.ratingSystem)
        writer.name("ratingSystemValues")
        listOfStringAdapter.toJson(writer, value_.ratingSystemValues)
        writer.name("contentMaturityRating")
        stringAdapter.toJson(writer, value_.contentMaturityRating)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MaturityRating)"
}
