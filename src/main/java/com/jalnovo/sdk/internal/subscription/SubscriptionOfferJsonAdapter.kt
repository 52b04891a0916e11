/*
 * Converts SubscriptionOffer to and from a JSON object with campaignCode and voucherCode keys,
 * using one nullable String adapter for both. Neither field is required, so fromJson has no
 * missing-property check and an absent key leaves its field null.
 */
package com.jalnovo.sdk.internal.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SubscriptionOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "campaignCode",
        "voucherCode",
    )

    /**
     * Looked up once with campaignCode as its field name, but it is also used to read and write
     * voucherCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "campaignCode")

    /**
     * Capacity 39 is the exact text length: 21 for the prefix with its parenthesis, 17 for
     * SubscriptionOffer and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(SubscriptionOffer)")
    }

    public override fun fromJson(reader: JsonReader): SubscriptionOffer {
        var campaignCode: String? = null
        var voucherCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values, and for duplicate keys the
            // last value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    campaignCode = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    voucherCode = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SubscriptionOffer(
            campaignCode = campaignCode,
            voucherCode = voucherCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubscriptionOffer?): Unit {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("campaignCode")
        nullableStringAdapter.toJson(writer, value_.campaignCode)
        writer.name("voucherCode")
        nullableStringAdapter.toJson(writer, value_.voucherCode)
        writer.endObject()
    }
}
