package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PurchaseExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class PurchaseExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("retryPolicy")

    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(RetryPolicy::class.java, emptySet(), "retryPolicy")

    @Volatile
    private var constructorRef: Constructor<PurchaseExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseExtras)"

    override fun fromJson(reader: JsonReader): PurchaseExtras {
        var retryPolicy: RetryPolicy? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    retryPolicy = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryPolicy", "retryPolicy", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return PurchaseExtras(
                retryPolicy = retryPolicy as RetryPolicy
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<PurchaseExtras> = this.constructorRef
                ?: PurchaseExtras::class.java.getDeclaredConstructor(
                    RetryPolicy::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                retryPolicy,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retryPolicy")
        retryPolicyAdapter.toJson(writer, value_.retryPolicy)
        writer.endObject()
    }
}
