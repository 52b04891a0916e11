/*
 * Converts ToggleItem to and from a JSON object, reading identifier, title and sku as required
 * strings and subtitle and promo as optional ones. fromJson collects values in any order, skips
 * unknown keys, and tracks in a mask whether the two defaulted keys were seen. With both seen it
 * calls the constructor directly; otherwise it calls Kotlin's defaults constructor through
 * reflection, caching it in a volatile field. toJson writes the five keys in the same order each
 * time.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToggleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleItem>() {
    /**
     * Indices 0 to 4 here match both the when branches and the constructor parameter positions, so
     * subtitle is bit 3 and promo is bit 4 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "title", "sku",
            "subtitle", "promo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Used for subtitle and promo, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<ToggleItem>? = null

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("ToggleItem").append(')').toString()

    override fun fromJson(reader: JsonReader): ToggleItem  {
        reader.beginObject()
        // Bits are cleared for each defaulted property that was present in the JSON
        var mask0 = -1
        var identifier: String? = null
        var title: String? = null
        var sku: String? = null
        var subtitle: String? = null
        var promo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // identifier, title and sku have no default: a JSON null fails here, and an absent
                // key fails later as a missing property.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // An explicit null still counts as present, which gives the same result as the
                    // null default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    promo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask0 == 0xffffffe7.toInt()) {
            // With bits 3 and 4 cleared, -1 becomes 0xffffffe7, so this branch runs only when both
            // subtitle and promo appeared.
            return ToggleItem(
                    identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                    subtitle = subtitle,  // nullable
                    promo = promo  // nullable
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<ToggleItem> = this.constructorRef ?: ToggleItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON with only the three required keys leaves mask0 at -1, so the
        // constructor fills subtitle and promo with their null defaults. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                subtitle,
                promo,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ToggleItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("promo")
        nullableStringAdapter.toJson(writer, value_.promo)
        writer.endObject()
    }
}
