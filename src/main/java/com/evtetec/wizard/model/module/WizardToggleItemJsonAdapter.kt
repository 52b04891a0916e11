/*
 * Converts WizardToggleItem to and from JSON objects through Moshi. fromJson accepts keys in any
 * order, skips unknown keys, rejects an explicit null for identifier, title or sku, and records in
 * a bit mask which of subtitle and promo appeared. When both appeared it calls the constructor
 * directly; otherwise it calls Kotlin's defaults constructor, looked up by reflection once and
 * cached, so absent optional fields get their declared defaults. toJson writes the five properties
 * in declaration order.
 */
package com.evtetec.wizard.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WizardToggleItemJsonAdapter(moshi: Moshi) : JsonAdapter<WizardToggleItem>() {
    /**
     * The position of each name here is what selectName returns, so the when branches 0 to 4
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "title", "sku", "subtitle", "promo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<WizardToggleItem>? = null

    override fun fromJson(reader: JsonReader): WizardToggleItem {
        reader.beginObject()
        // Cleared bits mark optional parameters that were present in the JSON
        var mask = -1
        var identifier: String? = null
        var title: String? = null
        var sku: String? = null
        var subtitle: String? = null
        var promo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) throw Util.unexpectedNull("sku", "sku", reader)
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Bit value 8 stands for subtitle, the fourth constructor parameter; clearing
                    // it tells the defaults constructor to use the parsed value instead of the
                    // default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    promo = nullableStringAdapter.fromJson(reader)
                    // Bit value 16 stands for promo, the fifth parameter; a repeated key just
                    // clears the same bit again and keeps the last value.
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional parameters were present, so the primary constructor can be used
        return if (mask == -25) {
            // -25 is -1 with 8 and 16 cleared (-1 - 8 - 16). Required fields are checked only
            // after the object ends, so a missing key fails here with missingProperty, while an
            // explicit null already failed inside the loop.
            if (identifier == null) throw Util.missingProperty("identifier", "identifier", reader)
            if (title == null) throw Util.missingProperty("title", "title", reader)
            if (sku == null) throw Util.missingProperty("sku", "sku", reader)
            WizardToggleItem(
                identifier = identifier,
                title = title,
                sku = sku,
                subtitle = subtitle,
                promo = promo
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // Matches the defaults constructor Kotlin generates: the five String parameters,
                // then the int mask, then the marker type.
                ctor = WizardToggleItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            if (identifier == null) throw Util.missingProperty("identifier", "identifier", reader)
            if (title == null) throw Util.missingProperty("title", "title", reader)
            if (sku == null) throw Util.missingProperty("sku", "sku", reader)
            // Example: JSON with only identifier, title and sku leaves mask at -1, so subtitle and
            // promo both take their defaults; the trailing null fills the marker parameter.
            ctor!!.newInstance(
                identifier,
                title,
                sku,
                subtitle,
                promo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WizardToggleItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

    override fun toString(): String = Strings.buildString(38, "GeneratedJsonAdapter(WizardToggleItem)")
}
