/*
 * Converts CalvetraIAPPurchase objects to and from JSON with Moshi, covering only marketType,
 * itemType, originalJson and sku; receiptJSON and isPending are neither read nor written. The
 * field adapters are taken from the Moshi instance once, at construction, and reused on every
 * call. fromJson gathers the values into locals while scanning the object, builds the purchase
 * from the required marketType, and then copies in only those optional fields whose keys actually
 * appeared. toJson always writes all four keys, writing null for optional values that are unset.
 */
package com.calvetra.iap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalvetraIAPPurchaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalvetraIAPPurchase>() {
    /**
     * The order here fixes the indices that selectName returns in fromJson: 0 marketType, 1
     * itemType, 2 originalJson, 3 sku; any other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("marketType", "itemType", "originalJson", "sku")

    private val marketTypeAdapter: JsonAdapter<Market.MarketType> =
        moshi.adapter<Market.MarketType>(Market.MarketType::class.java, emptySet(), "marketType")

    private val nullableCalvetraIAPProductTypeAdapter:
            JsonAdapter<CalvetraIAPProduct.CalvetraIAPProductType?> =
        moshi.adapter<CalvetraIAPProduct.CalvetraIAPProductType?>(
            CalvetraIAPProduct.CalvetraIAPProductType::class.java, emptySet(), "itemType")

    /**
     * Shared by originalJson and sku; the last argument only names the adapter in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "originalJson")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CalvetraIAPPurchase").append(')')
    }

    override fun fromJson(reader: JsonReader): CalvetraIAPPurchase {
        var marketType: Market.MarketType? = null
        var itemType: CalvetraIAPProduct.CalvetraIAPProductType? = null
        var originalJson: String? = null
        var sku: String? = null
        // These flags tell "key present with null" apart from "key absent", so an absent key
        // leaves the instance's own value in place instead of overwriting it with null.
        var itemType_set = false
        var originalJson_set = false
        var sku_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marketType = marketTypeAdapter.fromJson(reader)
                    if (marketType == null) {
                        // An explicit JSON null is rejected at once because the constructor
                        // parameter is non-null.
                        throw Util.unexpectedNull("marketType", "marketType", reader)
                    }
                }
                1 -> {
                    itemType = nullableCalvetraIAPProductTypeAdapter.fromJson(reader)
                    itemType_set = true
                }
                2 -> {
                    originalJson = nullableStringAdapter.fromJson(reader)
                    originalJson_set = true
                }
                3 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    sku_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with marketType still null means the key never appeared, which is reported
        // as a missing property rather than an unexpected null.
        val result = if (marketType == null) {
            throw Util.missingProperty("marketType", "marketType", reader)
        } else {
            CalvetraIAPPurchase(
                marketType = marketType
            )
        }
        // For example, {"marketType":"GOOGLE","sku":null} sets sku to null and leaves itemType and
        // originalJson as the constructor left them.
        return result.apply {
            this.itemType = if (itemType_set) itemType else this.itemType
            this.originalJson = if (originalJson_set) originalJson else this.originalJson
            this.sku = if (sku_set) sku else this.sku
        }
    }

    override fun toJson(writer: JsonWriter, value: CalvetraIAPPurchase?) {
        // A null purchase cannot be written here; callers that need nulls must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketType")
        marketTypeAdapter.toJson(writer, value.marketType)
        writer.name("itemType")
        nullableCalvetraIAPProductTypeAdapter.toJson(writer, value.itemType)
        writer.name("originalJson")
        nullableStringAdapter.toJson(writer, value.originalJson)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }
}
