/*
 * Streams a Product to and from JSON, handing nested values to adapters looked up from Moshi: one
 * for Image and a List<Sku> adapter for the skus array. fromJson fills one nullable local per
 * property while walking the keys in any order. After the closing brace it checks them in
 * declaration order and constructs Product. toJson writes all six keys in a fixed order, and
 * unknown keys are skipped when reading.
 */
package com.evtetec.api.product.data

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * These positions are the selectName results used below: description 0, entitlement 1, image
     * 2, name 3, purchaseable 4, skus 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "entitlement",
            "image", "name", "purchaseable", "skus")
    /**
     * One String adapter serves description, entitlement and name, even though it is looked up
     * with the label description.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "description")
    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet<Annotation>(), "image")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "purchaseable")
    /**
     * Types.newParameterizedType builds List<Sku>, so Moshi reads the skus array element by
     * element with the Sku adapter.
     */
    private val listOfSkuAdapter: JsonAdapter<List<Sku>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sku::class.java), emptySet<Annotation>(), "skus")

    override fun toString(): String = Strings.buildString(29, "GeneratedJsonAdapter(Product)")

    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var description: String? = null
        var entitlement: String? = null
        var image: Image? = null
        var name: String? = null
        var purchaseable: Boolean? = null
        var skus: List<Sku>? = null
        // A repeated key overwrites the earlier value, so {"name":"a","name":"b"} gives a product
        // named b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both its name and its whole value, nested objects
                    // included, are consumed so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                    // A JSON null for a required property throws at once with the reader's current
                    // path, before any later keys are read.
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                1 -> {
                    entitlement = stringAdapter.fromJson(reader)
                    if (entitlement == null) {
                        throw Util.unexpectedNull("entitlement", "entitlement", reader)
                    }
                }
                2 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    purchaseable = booleanAdapter.fromJson(reader)
                    if (purchaseable == null) {
                        throw Util.unexpectedNull("purchaseable", "purchaseable", reader)
                    }
                }
                5 -> {
                    skus = listOfSkuAdapter.fromJson(reader)
                    if (skus == null) {
                        throw Util.unexpectedNull("skus", "skus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported one at a time in this order, so an object lacking both name
        // and skus fails on name.
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (entitlement == null) {
            throw Util.missingProperty("entitlement", "entitlement", reader)
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (purchaseable == null) {
            throw Util.missingProperty("purchaseable", "purchaseable", reader)
        }
        if (skus == null) {
            throw Util.missingProperty("skus", "skus", reader)
        }
        // The checks above smart-cast the nullable locals, so they pass as non-null constructor
        // arguments.
        return Product(
                description = description,
                entitlement = entitlement,
                image = image,
                name = name,
                purchaseable = purchaseable,
                skus = skus)
    }

    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order whatever order they arrived in, and the derived
        // monthlySku and annualSku are not written.
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("entitlement")
        stringAdapter.toJson(writer, value_.entitlement)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("purchaseable")
        booleanAdapter.toJson(writer, value_.purchaseable)
        writer.name("skus")
        listOfSkuAdapter.toJson(writer, value_.skus)
        writer.endObject()
    }
}
