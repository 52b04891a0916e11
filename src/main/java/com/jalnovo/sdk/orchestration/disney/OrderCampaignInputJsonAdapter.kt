/*
 * Converts OrderCampaignInput to and from a JSON object with the keys campaignCode, voucherCode
 * and redemptionCode. fromJson gathers each key into a local variable and checks the required keys
 * only once the object has closed. toJson writes all three keys in a fixed order.
 */
package com.jalnovo.sdk.orchestration.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderCampaignInputJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCampaignInput>() {
    /**
     * The key order here sets the indices that selectName returns in fromJson: 0 is campaignCode,
     * 1 is voucherCode and 2 is redemptionCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("campaignCode", "voucherCode", "redemptionCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "campaignCode")

    /**
     * Used only for redemptionCode, the one key whose JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redemptionCode")

    override fun fromJson(reader: JsonReader): OrderCampaignInput {
        var campaignCode: String? = null
        var voucherCode: String? = null
        var redemptionCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, and a repeated key overwrites the
                // earlier value.
                0 ->
                    campaignCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "campaignCode", "campaignCode", reader
                    )

                1 ->
                    voucherCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voucherCode", "voucherCode", reader
                    )
                2 ->
                    redemptionCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after the whole object has been read. A missing
        // campaignCode or voucherCode throws even when the other keys were valid, while
        // redemptionCode may stay null.
        return OrderCampaignInput(
            campaignCode = campaignCode ?: throw Util.missingProperty("campaignCode", "campaignCode", reader),
            voucherCode = voucherCode ?: throw Util.missingProperty("voucherCode", "voucherCode", reader),
            redemptionCode = redemptionCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderCampaignInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignCode")
        stringAdapter.toJson(writer, value_.campaignCode)
        writer.name("voucherCode")
        stringAdapter.toJson(writer, value_.voucherCode)
        writer.name("redemptionCode")
        nullableStringAdapter.toJson(writer, value_.redemptionCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderCampaignInput)"
}
