/*
 * Converts between JSON objects and OptionProperties for Moshi. Unlike the Option adapter it
 * checks nothing. Every field is nullable, so an absent key or an explicit null leaves that field
 * null, unknown keys are skipped, and missing data raises no exception. One string adapter handles
 * all seven fields for both reading and writing.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OptionPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<OptionProperties>() {

    /**
     * Positions here must line up with branches 0 to 6 in fromJson.
     */
    private val fieldOptions = JsonReader.Options.of(
        "colorPrimary", "colorSecondary", "competitorId",
        "imagePrimary", "imageSecondary", "league", "sport"
    )

    /**
     * Typed String? because every property accepts null; shared by all seven fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "colorPrimary")

    override fun fromJson(reader: JsonReader): OptionProperties {
        var colorPrimary: String? = null
        var colorSecondary: String? = null
        var competitorId: String? = null
        var imagePrimary: String? = null
        var imageSecondary: String? = null
        var league: String? = null
        var sport: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The unlisted-name branch (-1) skips the name and its value, so extra keys are
            // ignored.
            when (reader.selectName(fieldOptions)) {
                0 -> colorPrimary = stringAdapter.fromJson(reader)
                1 -> colorSecondary = stringAdapter.fromJson(reader)
                2 -> competitorId = stringAdapter.fromJson(reader)
                3 -> imagePrimary = stringAdapter.fromJson(reader)
                4 -> imageSecondary = stringAdapter.fromJson(reader)
                5 -> league = stringAdapter.fromJson(reader)
                6 -> sport = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An empty object {} yields an OptionProperties with all seven fields null.
        return OptionProperties(
            colorPrimary = colorPrimary,
            colorSecondary = colorSecondary,
            competitorId = competitorId,
            imagePrimary = imagePrimary,
            imageSecondary = imageSecondary,
            league = league,
            sport = sport
        )
    }

    override fun toJson(writer: JsonWriter, value: OptionProperties?) {
        // A null value is rejected; wrap the adapter with nullSafe() to write null.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All seven names are written every time, in constructor order, even when their values are
        // null.
        writer.name("colorPrimary"); stringAdapter.toJson(writer, value.colorPrimary)
        writer.name("colorSecondary"); stringAdapter.toJson(writer, value.colorSecondary)
        writer.name("competitorId"); stringAdapter.toJson(writer, value.competitorId)
        writer.name("imagePrimary"); stringAdapter.toJson(writer, value.imagePrimary)
        writer.name("imageSecondary"); stringAdapter.toJson(writer, value.imageSecondary)
        writer.name("league"); stringAdapter.toJson(writer, value.league)
        writer.name("sport"); stringAdapter.toJson(writer, value.sport)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OptionProperties)"
}
