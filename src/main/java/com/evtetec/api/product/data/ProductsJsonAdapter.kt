/*
 * Parses the top-level object holding the products array and writes it back, handing each element
 * to the Product adapter through a List<Product> adapter. Only the products key is read, and
 * anything else is skipped.
 */
package com.evtetec.api.product.data

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
    /**
     * With a single option, selectName gives 0 for products and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products")
    private val listOfProductAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet<Annotation>(), "products")

    override fun toString(): String = Strings.buildString(30, "GeneratedJsonAdapter(Products)")

    override fun fromJson(reader: JsonReader): Products {
        reader.beginObject()
        var products: List<Product>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = listOfProductAdapter.fromJson(reader)
                    // A "products": null entry throws immediately rather than yielding an empty
                    // list.
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object with no products key, such as {}, fails here after the closing brace is
        // consumed.
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }
        return Products(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value_: Products?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
