/*
 * Converts Geolocation to and from a JSON object with keys country and region, both read and
 * written through one nullable String adapter. Neither key is required: an absent key leaves its
 * property null, and unknown keys are skipped. Writing always emits both keys, country first.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GeolocationJsonAdapter(moshi: Moshi) : JsonAdapter<Geolocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country", "region")
    /**
     * Serves both country and region even though the label passed in is "country".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

    override fun toString(): String = "GeneratedJsonAdapter(Geolocation)"

    override fun fromJson(reader: JsonReader): Geolocation {
        reader.beginObject()
        var country: String? = null
        var region: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> country = stringAdapter.fromJson(reader)
                1 -> region = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Geolocation(
            country = country,
            region = region
        )
    }

    override fun toJson(writer: JsonWriter, value: Geolocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
