/*
 * Converts a Product to and from a JSON object with eleven named keys. fromJson keeps one local
 * per key and fills it as the reader reaches that key, skipping names it does not know. It builds
 * the Product only after the whole object is consumed. sku, id and entitlements are required, and
 * each is rejected both when it is null and when it is absent. The other eight keys are optional.
 * Nested values such as Redeemed, Trial and the entitlement list go to adapters that the Moshi
 * instance supplies, so their own adapters decide how those values are parsed.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * The index of each name here is the branch number in fromJson's when, from 0 for sku to 10
     * for bundleType; reordering one without the other mismatches fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "id", "name", "entitlements", "categoryCodes",
        "redeemed", "bundle", "subscriptionPeriod", "earlyAccess", "trial", "bundleType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "sku")

    /**
     * Requested for the primitive long type, which matches the required id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    /**
     * The adapter for MutableList of ProductEntitlement hands each element to Moshi's adapter for
     * ProductEntitlement; a whole list that is null is rejected in fromJson.
     */
    private val listOfProductEntitlementAdapter: JsonAdapter<List<ProductEntitlement>> =
        moshi.adapter<List<ProductEntitlement>>(Types.newParameterizedType(MutableList::class.java,
        ProductEntitlement::class.java), emptySet(), "entitlements")

    /**
     * This is the same list shape for strings, but categoryCodes may be null or absent.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "categoryCodes")

    private val nullableRedeemedAdapter: JsonAdapter<Redeemed?> = moshi.adapter<Redeemed?>(Redeemed::class.java,
        emptySet(), "redeemed")

    /**
     * javaObjectType asks for boxed Boolean so that null is possible; bundle and earlyAccess share
     * this one instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "bundle")

    /**
     * The label reads subscriptionPeriod while the type is SubscriberPeriod; the label only names
     * the field in error messages.
     */
    private val nullableSubscriberPeriodAdapter: JsonAdapter<SubscriberPeriod?> =
        moshi.adapter<SubscriberPeriod?>(SubscriberPeriod::class.java, emptySet(),
        "subscriptionPeriod")

    private val nullableTrialAdapter: JsonAdapter<Trial?> = moshi.adapter<Trial?>(Trial::class.java,
        emptySet(), "trial")

    private val nullableBundleTypeAdapter: JsonAdapter<BundleType?> =
        moshi.adapter<BundleType?>(BundleType::class.java, emptySet(), "bundleType")

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Product").append(')') }

    public override fun fromJson(reader: JsonReader): Product {
        // Every local starts as null, meaning not yet seen; a repeated key overwrites the earlier
        // value.
        var sku: String? = null
        var id: Long? = null
        var name: String? = null
        var entitlements: List<ProductEntitlement>? = null
        var categoryCodes: List<String>? = null
        var redeemed: Redeemed? = null
        var bundle: Boolean? = null
        var subscriptionPeriod: SubscriberPeriod? = null
        var earlyAccess: Boolean? = null
        var trial: Trial? = null
        var bundleType: BundleType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "sku": null fails immediately instead of being treated as missing.
                0 -> sku = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku",
                        reader)

                1 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                2 -> name = this.nullableStringAdapter.fromJson(reader)
                // An empty array [] is accepted and gives an empty list; only a null value or a
                // missing key fails.
                3 -> entitlements = this.listOfProductEntitlementAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("entitlements", "entitlements", reader)

                // Branches 4 to 10 read optional values and store whatever the delegates return,
                // null included.
                4 -> categoryCodes = this.nullableListOfStringAdapter.fromJson(reader)
                5 -> redeemed = this.nullableRedeemedAdapter.fromJson(reader)
                6 -> bundle = this.nullableBooleanAdapter.fromJson(reader)
                7 -> subscriptionPeriod = this.nullableSubscriberPeriodAdapter.fromJson(reader)
                8 -> earlyAccess = this.nullableBooleanAdapter.fromJson(reader)
                9 -> trial = this.nullableTrialAdapter.fromJson(reader)
                10 -> bundleType = this.nullableBundleTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in this order, so an object holding only sku reports id as
        // missing before it reports entitlements.
        return Product(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements",
                    reader),
            categoryCodes = categoryCodes,
            redeemed = redeemed,
            bundle = bundle,
            subscriptionPeriod = subscriptionPeriod,
            earlyAccess = earlyAccess,
            trial = trial,
            bundleType = bundleType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Product?): Unit {
        if (value_ == null) {
            // Null is rejected here; wrap this adapter with nullSafe to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table.
        writer.beginObject()
        writer.name("sku")
        this.stringAdapter.toJson(writer, value_.sku)
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("entitlements")
        this.listOfProductEntitlementAdapter.toJson(writer, value_.entitlements)
        writer.name("categoryCodes")
        this.nullableListOfStringAdapter.toJson(writer, value_.categoryCodes)
        writer.name("redeemed")
        this.nullableRedeemedAdapter.toJson(writer, value_.redeemed)
        writer.name("bundle")
        this.nullableBooleanAdapter.toJson(writer, value_.bundle)
        writer.name("subscriptionPeriod")
        this.nullableSubscriberPeriodAdapter.toJson(writer, value_.subscriptionPeriod)
        writer.name("earlyAccess")
        this.nullableBooleanAdapter.toJson(writer, value_.earlyAccess)
        writer.name("trial")
        this.nullableTrialAdapter.toJson(writer, value_.trial)
        writer.name("bundleType")
        this.nullableBundleTypeAdapter.toJson(writer, value_.bundleType)
        writer.endObject()
    }
}
