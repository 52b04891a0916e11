/*
 * Moshi adapter that maps AffiliateTrackingInput to a JSON object with affiliateId, partnerId and
 * source keys. All three are nullable, so reading treats a missing key and a JSON null alike and
 * never throws for absence. Writing names every key, and a null value is written as JSON null or
 * dropped, depending on the writer's serializeNulls setting.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AffiliateTrackingInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffiliateTrackingInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("affiliateId", "partnerId", "source")

    /**
     * One nullable String adapter serves all three keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "affiliateId")

    override fun fromJson(reader: JsonReader): AffiliateTrackingInput {
        var affiliateId: String? = null
        var partnerId: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so unexpected fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> affiliateId = nullableStringAdapter.fromJson(reader)
                1 -> partnerId = nullableStringAdapter.fromJson(reader)
                2 -> source = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable at null, which becomes the property
        // value.
        return AffiliateTrackingInput(affiliateId = affiliateId, partnerId = partnerId, source = source)
    }

    override fun toJson(writer: JsonWriter, value_: AffiliateTrackingInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("affiliateId")
        nullableStringAdapter.toJson(writer, value_.affiliateId)
        writer.name("partnerId")
        nullableStringAdapter.toJson(writer, value_.partnerId)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for AffiliateTrackingInput and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AffiliateTrackingInput").append(')') }
}
