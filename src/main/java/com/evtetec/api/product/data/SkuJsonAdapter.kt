/*
 * Reads and writes a Sku object with two required keys, value and upgrades, in any order, skipping
 * other keys. Parsing collects both into nullable locals and rejects JSON nulls on sight. After
 * the closing brace it rejects absent keys, then constructs Sku. Writing emits value, then
 * upgrades.
 */
package com.evtetec.api.product.data

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkuJsonAdapter(moshi: Moshi) : JsonAdapter<Sku>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "upgrades")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "value")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "upgrades")

    override fun toString(): String = Strings.buildString(25, "GeneratedJsonAdapter(Sku)")

    override fun fromJson(reader: JsonReader): Sku {
        reader.beginObject()
        // The local is named value_; the error calls below pass value__ as the property label and
        // value as the JSON key.
        var value_: String? = null
        var upgrades: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                1 -> {
                    upgrades = listOfStringAdapter.fromJson(reader)
                    // An empty upgrades array [] is accepted; only null or absence fails.
                    if (upgrades == null) {
                        throw Util.unexpectedNull("upgrades", "upgrades", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        if (upgrades == null) {
            throw Util.missingProperty("upgrades", "upgrades", reader)
        }
        return Sku(
            value = value_,
            upgrades = upgrades
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sku?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("upgrades")
        listOfStringAdapter.toJson(writer, value_.upgrades)
        writer.endObject()
    }
}
