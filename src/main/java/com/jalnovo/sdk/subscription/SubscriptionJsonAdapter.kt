/*
 * Converts Subscription to and from JSON. fromJson puts each known key into a nullable local and
 * builds the Subscription only once the object closes, so the keys may come in any order.
 * "source", "products" and "isActive" are required: a JSON null for one of them fails at once
 * through unexpectedNull, and an absent one fails after the object is read through
 * missingProperty. "bundleStatus" and "cancellation" may be missing or null. toJson writes all
 * five keys in a fixed order.
 */
package com.jalnovo.sdk.subscription

import com.jalnovo.sdk.internal.subscription.SubscriptionCancellation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Subscription.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * The index order here drives the when branches: 0 is source, 1 is products, 2 is isActive, 3
     * is bundleStatus and 4 is cancellation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "products", "isActive", "bundleStatus", "cancellation")

    private val subscriptionSourceAdapter: JsonAdapter<SubscriptionSource> = moshi.adapter(SubscriptionSource::class.java, emptySet(), "source")

    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "products")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    private val nullableBundleStatusAdapter: JsonAdapter<BundleStatus?> = moshi.adapter(BundleStatus::class.java, emptySet(), "bundleStatus")

    private val nullableSubscriptionCancellationAdapter: JsonAdapter<SubscriptionCancellation?> = moshi.adapter(SubscriptionCancellation::class.java, emptySet(), "cancellation")

    override fun toString(): String = "GeneratedJsonAdapter(Subscription)"

    override fun fromJson(reader: JsonReader): Subscription {
        var source: SubscriptionSource? = null
        var products: List<Product>? = null
        // isActive starts as null rather than false, so an absent key can be told apart from a
        // false value and reported as missing.
        var isActive: Boolean? = null
        var bundleStatus: BundleStatus? = null
        var cancellation: SubscriptionCancellation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"source": null, ...} fails here and names source, before the rest
                // of the object is read.
                0 -> source = subscriptionSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                1 -> products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                // There is no null check for bundleStatus or cancellation, so a JSON null is kept
                // as it is.
                3 -> bundleStatus = nullableBundleStatusAdapter.fromJson(reader)
                4 -> cancellation = nullableSubscriptionCancellationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only after endObject. A payload that lacks "products" is
        // therefore read to the end and then fails with missingProperty naming products.
        return Subscription(
            source = source ?: throw Util.missingProperty("source", "source", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            bundleStatus = bundleStatus,
            cancellation = cancellation
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            // A null Subscription cannot be written; callers wrap the adapter with nullSafe() to
            // allow one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        subscriptionSourceAdapter.toJson(writer, value_.source)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("bundleStatus")
        nullableBundleStatusAdapter.toJson(writer, value_.bundleStatus)
        writer.name("cancellation")
        nullableSubscriptionCancellationAdapter.toJson(writer, value_.cancellation)
        writer.endObject()
    }
}
