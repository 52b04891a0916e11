/*
 * Converts a ProductEntitlement to and from a JSON object with Moshi. fromJson reads the object's
 * keys one at a time and matches each against the options table by index. It hands each value to
 * one of three delegate adapters, which are fetched from the Moshi instance once, at construction.
 * Required fields are checked at two points: an explicit JSON null fails as soon as it is read,
 * and a key that never appears fails when the object is built. toJson writes the same four names
 * in a fixed order.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductEntitlementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductEntitlement>() {
    /**
     * selectName returns the position of the key in this list, so the when branches in fromJson
     * must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "desc", "partner")

    /**
     * Requested for the primitive long type, which matches the non-null id property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Used for both desc and partner; the last argument only labels this adapter in error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "desc")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductEntitlement").append(')') }

    public override fun fromJson(reader: JsonReader): ProductEntitlement {
        // A null here means the key has not been seen yet, since keys may arrive in any order; if
        // a key repeats, the last value wins.
        var id: Long? = null
        var name: String? = null
        var desc: String? = null
        var partner: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null id fails here with unexpectedNull, which is separate from the
                // missing-key error raised after the loop.
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                // desc and partner accept an explicit null, and they stay null when absent.
                2 -> desc = this.nullableStringAdapter.fromJson(reader)
                3 -> partner = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object such as {"name":"x"} gets through the loop but fails here with missingProperty
        // for id.
        return ProductEntitlement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            desc = desc,
            partner = partner
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductEntitlement?): Unit {
        // Null is rejected here; a caller that needs to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("desc")
        this.nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("partner")
        this.nullableStringAdapter.toJson(writer, value_.partner)
        writer.endObject()
    }
}
