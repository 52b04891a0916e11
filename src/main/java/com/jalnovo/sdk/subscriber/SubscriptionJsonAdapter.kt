/*
 * Converts Subscription objects to and from JSON objects with Moshi, handing each property to an
 * adapter fetched once from the Moshi instance given to the constructor. Reading walks the
 * object's keys and matches each against a fixed name table by index. It fills one local per
 * property, skips unknown keys and builds the Subscription only after the object closes. A
 * required property that arrives as JSON null fails at once, while one that never appears fails
 * when the constructor arguments are gathered. Writing emits all twelve keys in constructor order.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

    /**
     * Position in this list is the index selectName returns, so each when branch in fromJson
     * depends on this order; inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "groupId", "state", "isEntitled", "source", "product",
        "term", "cancellation", "stacking", "partner", "paymentProvider", "canCancel"
    )
    /**
     * One String adapter serves the required string properties id, groupId and partner; the
     * nullable paymentProvider uses its own adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val subscriptionStateAdapter: JsonAdapter<SubscriptionState> =
        moshi.adapter(SubscriptionState::class.java, emptySet(), "state")
    /**
     * Falls back to the boxed Boolean class if javaPrimitiveType is null; isEntitled and canCancel
     * share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "isEntitled")
    private val subscriptionSourceAdapter: JsonAdapter<SubscriptionSource> =
        moshi.adapter(SubscriptionSource::class.java, emptySet(), "source")
    private val productAdapter: JsonAdapter<Product> =
        moshi.adapter(Product::class.java, emptySet(), "product")
    private val termAdapter: JsonAdapter<Term> = moshi.adapter(Term::class.java, emptySet(), "term")
    /**
     * Nullable typing means fromJson stores whatever this returns, null included, without the null
     * check the required properties get.
     */
    private val nullableCancellationAdapter: JsonAdapter<Cancellation?> =
        moshi.adapter(Cancellation::class.java, emptySet(), "cancellation")
    private val nullableStackingAdapter: JsonAdapter<Stacking?> =
        moshi.adapter(Stacking::class.java, emptySet(), "stacking")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentProvider")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Subscription)"
    }

    /**
     * Keys may come in any order, and each arrival overwrites its local, so with a duplicate key
     * the last value wins: two "id" keys with "a" then "b" yield id "b".
     */
    override fun fromJson(reader: JsonReader): Subscription {
        var id: String? = null
        var groupId: String? = null
        var state: SubscriptionState? = null
        var isEntitled: Boolean? = null
        var source: SubscriptionSource? = null
        var product: Product? = null
        var term: Term? = null
        var cancellation: Cancellation? = null
        var stacking: Stacking? = null
        var partner: String? = null
        var payment: String? = null
        var canCancel: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested objects included, are
                    // consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null required value fails here, naming the property, before
                    // any later keys are read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    groupId = stringAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "groupId", reader)
                    }
                }
                2 -> {
                    state = subscriptionStateAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                3 -> {
                    isEntitled = booleanAdapter.fromJson(reader)
                    if (isEntitled == null) {
                        throw Util.unexpectedNull("isEntitled", "isEntitled", reader)
                    }
                }
                4 -> {
                    source = subscriptionSourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                5 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                6 -> {
                    term = termAdapter.fromJson(reader)
                    if (term == null) {
                        throw Util.unexpectedNull("term", "term", reader)
                    }
                }
                // No null check here: an explicit null and an absent key both leave cancellation
                // null, and the same holds for stacking.
                7 -> cancellation = nullableCancellationAdapter.fromJson(reader)
                8 -> stacking = nullableStackingAdapter.fromJson(reader)
                9 -> {
                    partner = stringAdapter.fromJson(reader)
                    if (partner == null) {
                        throw Util.unexpectedNull("partner", "partner", reader)
                    }
                }
                // The local is named payment but holds the "paymentProvider" key and is passed as
                // the paymentProvider argument.
                10 -> payment = nullableStringAdapter.fromJson(reader)
                11 -> {
                    canCancel = booleanAdapter.fromJson(reader)
                    if (canCancel == null) {
                        throw Util.unexpectedNull("canCancel", "canCancel", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Arguments are evaluated in order, so when several required keys are absent the first in
        // constructor order is reported; missing both groupId and partner reports groupId. The ?:
        // null on the nullable ones just passes the local through.
        return Subscription(
            id ?: throw Util.missingProperty("id", "id", reader),
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            isEntitled ?: throw Util.missingProperty("isEntitled", "isEntitled", reader),
            source ?: throw Util.missingProperty("source", "source", reader),
            product ?: throw Util.missingProperty("product", "product", reader),
            term ?: throw Util.missingProperty("term", "term", reader),
            cancellation ?: null,
            stacking ?: null,
            partner ?: throw Util.missingProperty("partner", "partner", reader),
            payment ?: null,
            canCancel ?: throw Util.missingProperty("canCancel", "canCancel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        // A null Subscription is refused with NullPointerException rather than written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named, nullable ones included, in constructor order, and each value goes
        // through the same adapter used to read it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("state")
        subscriptionStateAdapter.toJson(writer, value.state)
        writer.name("isEntitled")
        booleanAdapter.toJson(writer, value.isEntitled)
        writer.name("source")
        subscriptionSourceAdapter.toJson(writer, value.source)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("term")
        termAdapter.toJson(writer, value.term)
        writer.name("cancellation")
        nullableCancellationAdapter.toJson(writer, value.cancellation)
        writer.name("stacking")
        nullableStackingAdapter.toJson(writer, value.stacking)
        writer.name("partner")
        stringAdapter.toJson(writer, value.partner)
        writer.name("paymentProvider")
        nullableStringAdapter.toJson(writer, value.paymentProvider)
        writer.name("canCancel")
        booleanAdapter.toJson(writer, value.canCancel)
        writer.endObject()
    }
}
