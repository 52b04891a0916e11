package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AdsQos.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class AdsQosJsonAdapter(moshi: Moshi) : JsonAdapter<AdsQos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionType", "assetInsertionStrategy", "adSession", "getPods")

    private val adsSubscriptionTypeAdapter: JsonAdapter<AdsSubscriptionType> = moshi.adapter(AdsSubscriptionType::class.java, emptySet(), "subscriptionType")

    private val assetInsertionStrategyAdapter: JsonAdapter<AssetInsertionStrategy> = moshi.adapter(AssetInsertionStrategy::class.java, emptySet(), "assetInsertionStrategy")

    private val nullableAdSessionQosAdapter: JsonAdapter<AdSessionQos?> = moshi.adapter(AdSessionQos::class.java, emptySet(), "adSession")

    private val nullableGetPodsQosAdapter: JsonAdapter<GetPodsQos?> = moshi.adapter(GetPodsQos::class.java, emptySet(), "getPods")

    @Volatile
    private var constructorRef: Constructor<AdsQos>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdsQos)"

    override fun fromJson(reader: JsonReader): AdsQos {
        var subscriptionType: AdsSubscriptionType? = null
        var assetInsertionStrategy: AssetInsertionStrategy? = null
        var adSession: AdSessionQos? = null
        var getPods: GetPodsQos? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionType = adsSubscriptionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionType", "subscriptionType", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    assetInsertionStrategy = assetInsertionStrategyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetInsertionStrategy", "assetInsertionStrategy", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    adSession = nullableAdSessionQosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    getPods = nullableGetPodsQosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return AdsQos(
                subscriptionType = subscriptionType as AdsSubscriptionType,
                assetInsertionStrategy = assetInsertionStrategy as AssetInsertionStrategy,
                adSession = adSession,
                getPods = getPods
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<AdsQos> = this.constructorRef
                ?: AdsQos::class.java.getDeclaredConstructor(
                    AdsSubscriptionType::class.java,
                    AssetInsertionStrategy::class.java,
                    AdSessionQos::class.java,
                    GetPodsQos::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                subscriptionType,
                assetInsertionStrategy,
                adSession,
                getPods,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdsQos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionType")
        adsSubscriptionTypeAdapter.toJson(writer, value_.subscriptionType)
        writer.name("assetInsertionStrategy")
        assetInsertionStrategyAdapter.toJson(writer, value_.assetInsertionStrategy)
        writer.name("adSession")
        nullableAdSessionQosAdapter.toJson(writer, value_.adSession)
        writer.name("getPods")
        nullableGetPodsQosAdapter.toJson(writer, value_.getPods)
        writer.endObject()
    }
}
