package com.evtetec.api.product.data

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for Products; its single case index 0 matches "products" in options.
 */
class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")
    private val listOfProductAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet<Annotation>(), "products")

    /**
     * 30 is the length of "GeneratedJsonAdapter(Products)".
     */
    override fun toString(): String = Strings.newStringWithCapacity(30, "GeneratedJsonAdapter(Products)")

    override fun fromJson(reader: JsonReader): Products {
        reader.b()
        var products: List<Product>? = null
        while (reader.g()) {
            when (reader.w(options)) {
                -1 -> {
                    // Keys other than "products" are passed over.
                    reader.z()
                    reader.A()
                }
                0 -> {
                    products = listOfProductAdapter.fromJson(reader)
                    // An explicit null list fails right away, while an empty list is accepted.
                    if (products == null) {
                        throw Util.m("products", "products", reader)
                    }
                }
            }
        }
        reader.e()
        // A body without a "products" key fails here, after the object is closed.
        if (products == null) {
            throw Util.g("products", "products", reader)
        }
        return Products(
            products = products
        )
    }

    override fun toJson(writer: JsonWriter, value_: Products?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.g()
    }
}
