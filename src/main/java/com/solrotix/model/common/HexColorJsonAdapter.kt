/*
 * Reads and writes HexColor as a JSON object holding one required string property named value,
 * through Moshi. fromJson keeps the last value seen for that name and skips any other name. It
 * fails if the value is null or never appears. toJson writes that single property back.
 */
package com.solrotix.model.common

class HexColorJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.solrotix.model.common.HexColor>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("value")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "value")

    override fun toString(): kotlin.String = buildString(30) { append("GeneratedJsonAdapter(HexColor)") }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.solrotix.model.common.HexColor {
        var value_: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null fails at once with unexpectedNull instead of leaving value_
                    // null.
                    value_ = this.stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value_ can only be null here when value never appeared, which raises missingProperty.
        return HexColor(value_ ?: throw com.squareup.moshi.internal.Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.solrotix.model.common.HexColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
