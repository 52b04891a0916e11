/*
 * Converts Variant to and from JSON with Moshi, delegating the string and the ConditionalModule
 * list to adapters obtained once from the Moshi instance at construction. Reading collects each
 * known property into a local, skips unknown names, and builds the Variant only after the object
 * closes. Writing emits both properties in a fixed order. Both properties are required, since
 * Variant gives them no defaults.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("defaultVariant", "variantModules")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "defaultVariant")

    private val listOfConditionalModuleAdapter: JsonAdapter<List<ConditionalModule>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ConditionalModule::class.java
            ),
            emptySet(),
            "variantModules"
        )

    override fun toString() = "GeneratedJsonAdapter(Variant)"

    override fun fromJson(reader: JsonReader): Variant {
        var defaultVariant: String? = null
        var variantModules: List<ConditionalModule>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, or -1 for any name not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while a property left out
                // entirely fails later with missingProperty when the object is built; a repeated
                // name keeps the last value read.
                0 -> defaultVariant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "defaultVariant",
                    "defaultVariant",
                    reader
                )
                1 -> variantModules = listOfConditionalModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "variantModules",
                    "variantModules",
                    reader
                )
            }
        }
        reader.endObject()
        return Variant(
            defaultVariant = defaultVariant
                ?: throw Util.missingProperty("defaultVariant", "defaultVariant", reader),
            variantModules = variantModules
                ?: throw Util.missingProperty("variantModules", "variantModules", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Variant?) {
        // Null is rejected instead of being written as JSON null; callers that need that wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultVariant")
        stringAdapter.toJson(writer, value.defaultVariant)
        writer.name("variantModules")
        listOfConditionalModuleAdapter.toJson(writer, value.variantModules)
        writer.endObject()

    }
}
