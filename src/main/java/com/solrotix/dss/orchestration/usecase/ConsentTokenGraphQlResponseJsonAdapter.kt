/*
 * Reads and writes the top-level ConsentTokenGraphQlResponse object, whose only mapped key is
 * data, and delegates that value to the ConsentTokenData adapter from Moshi. Any other top-level
 * keys are skipped when reading and are never written.
 */
package com.solrotix.dss.orchestration.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentTokenGraphQlResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConsentTokenGraphQlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<ConsentTokenData> =
        moshi.adapter(ConsentTokenData::class.java, emptySet(), "data")

    public override fun fromJson(reader: JsonReader): ConsentTokenGraphQlResponse {
        var dataLocal: ConsentTokenData? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If data appears twice the last value wins; if it is absent, data stays null.
                0 -> dataLocal = this.dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentTokenGraphQlResponse(
            data = dataLocal
        )
    }

    public override fun toJson(writer: JsonWriter, value: ConsentTokenGraphQlResponse?) {
        // Only a non-null response can be written here; a caller that needs null output must use
        // the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The data key is written even when value.data is null, which leaves null handling to
        // dataAdapter.
        this.dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ConsentTokenGraphQlResponse").append(')')
    }
}
