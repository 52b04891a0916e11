/*
 * Converts Product objects to and from JSON objects for Moshi. The constructor builds one delegate
 * adapter per field type from the given Moshi instance. fromJson walks the object's keys, matches
 * each against the options table by index, sends its value to the matching delegate, and builds a
 * Product once the object is closed. toJson writes all nine keys in a fixed order through the same
 * delegates. sku and status are required; the other seven fields may be null or absent.
 */
package com.jalnovo.sdk.subscription

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalnovo.sdk.internal.subscription.ProductRule
import com.jalnovo.sdk.service.ServiceError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryCodes", "id", "name", "sku", "status", "error", "partner", "productEntitlements", "rule")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "categoryCodes")

    /**
     * javaObjectType gives the boxed Long, so a JSON null can be read as null instead of failing
     * as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by both name and partner, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Non-null adapter; a JSON null for sku is turned into an unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val productStatusAdapter: JsonAdapter<ProductStatus> = moshi.adapter(ProductStatus::class.java, emptySet(), "status")

    private val nullableServiceErrorAdapter: JsonAdapter<ServiceError?> = moshi.adapter(ServiceError::class.java, emptySet(), "error")

    private val nullableListOfProductEntitlementAdapter: JsonAdapter<List<ProductEntitlement>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ProductEntitlement::class.java), emptySet(), "productEntitlements")

    private val nullableProductRuleAdapter: JsonAdapter<ProductRule?> = moshi.adapter(ProductRule::class.java, emptySet(), "rule")

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(29, "GeneratedJsonAdapter(Product)", "toString(...)")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Product {
        // Every local starts as null so that keys missing from the input stay null, and the
        // required ones can be checked after the loop.
        var categoryCodes: List<String>? = null
        var id: Long? = null
        var name: String? = null
        var sku: String? = null
        var status: ProductStatus? = null
        var error: ServiceError? = null
        var partner: String? = null
        var productEntitlements: List<ProductEntitlement>? = null
        var rule: ProductRule? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key for unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> categoryCodes = nullableListOfStringAdapter.fromJson(reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                // An explicit "sku": null fails here with unexpectedNull, while a missing sku key
                // fails after the loop with missingProperty.
                3 -> sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                4 -> status = productStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> error = nullableServiceErrorAdapter.fromJson(reader)
                6 -> partner = nullableStringAdapter.fromJson(reader)
                7 -> productEntitlements = nullableListOfProductEntitlementAdapter.fromJson(reader)
                8 -> rule = nullableProductRuleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"status":"AVAILABLE"} with no sku key throws here, after the whole object
        // has been consumed.
        if (sku == null) throw Util.missingProperty("sku", "sku", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)
        // Arguments are positional, so their order must follow the Product constructor's parameter
        // order.
        return Product(categoryCodes, id, name, sku, status, error, partner, productEntitlements, rule)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // Null is rejected because this adapter only handles a present Product.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nullable fields are passed to their delegates as they are. Whether a null field appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("categoryCodes")
        nullableListOfStringAdapter.toJson(writer, value_.categoryCodes)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("status")
        productStatusAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableServiceErrorAdapter.toJson(writer, value_.error)
        writer.name("partner")
        nullableStringAdapter.toJson(writer, value_.partner)
        writer.name("productEntitlements")
        nullableListOfProductEntitlementAdapter.toJson(writer, value_.productEntitlements)
        writer.name("rule")
        nullableProductRuleAdapter.toJson(writer, value_.rule)
        writer.endObject()
    }
}
