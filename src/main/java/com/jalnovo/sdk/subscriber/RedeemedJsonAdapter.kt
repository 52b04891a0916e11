/*
 * Converts a Redeemed to and from a JSON object with Moshi. fromJson reads the keys in any order
 * into three locals, matching each by its index in the options table and skipping names it does
 * not know. Once the object ends, it checks that the two required codes were seen. toJson writes
 * campaignCode, redemptionCode and voucherCode in that order.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RedeemedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Redeemed>() {
    /**
     * The branch numbers in fromJson are the indices in this list: 0 for campaignCode, 1 for
     * redemptionCode and 2 for voucherCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignCode", "redemptionCode", "voucherCode")

    /**
     * campaignCode and voucherCode share this non-null string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "campaignCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "redemptionCode")

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Redeemed").append(')') }

    public override fun fromJson(reader: JsonReader): Redeemed {
        // A null local means the key has not been read yet; a repeated key replaces the earlier
        // value.
        var campaignCode: String? = null
        var redemptionCode: String? = null
        var voucherCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required code fails here with unexpectedNull, before the
                // object is complete.
                0 -> campaignCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignCode",
                        "campaignCode", reader)

                // redemptionCode may be null or absent.
                1 -> redemptionCode = this.nullableStringAdapter.fromJson(reader)
                2 -> voucherCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherCode",
                        "voucherCode", reader)
            }
        }
        reader.endObject()
        // {"campaignCode":"a"} passes the loop but fails here, because voucherCode never appeared.
        return Redeemed(
            campaignCode = campaignCode ?: throw Util.missingProperty("campaignCode", "campaignCode", reader),
            redemptionCode = redemptionCode,
            voucherCode = voucherCode ?: throw Util.missingProperty("voucherCode", "voucherCode",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Redeemed?): Unit {
        // Null is rejected; wrap this adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignCode")
        this.stringAdapter.toJson(writer, value_.campaignCode)
        writer.name("redemptionCode")
        this.nullableStringAdapter.toJson(writer, value_.redemptionCode)
        writer.name("voucherCode")
        this.stringAdapter.toJson(writer, value_.voucherCode)
        writer.endObject()
    }
}
