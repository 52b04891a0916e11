/*
 * Converts RetryPolicy to and from a JSON object in which the key "retryBasePeriod" feeds the
 * property retryBasePeriodSeconds, while "retryMultiplier" and "retryMaxAttempts" match their
 * property names. fromJson reads each known key through a primitive long, double or int adapter
 * and clears one mask bit per property read. It then builds the policy with the primary
 * constructor when all three keys were present, or with the synthetic constructor that fills in
 * defaults otherwise. toJson writes all three keys under their JSON names, so a written policy
 * reads back unchanged.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RetryPolicy.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class RetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<RetryPolicy>() {
    /**
     * The order fixes the indices 0, 1 and 2 used below, and through them the mask bits 0x1, 0x2
     * and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("retryBasePeriod", "retryMultiplier", "retryMaxAttempts")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "retryBasePeriodSeconds")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "retryMultiplier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "retryMaxAttempts")

    /**
     * Volatile publishes the cached constructor to every thread using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RetryPolicy>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RetryPolicy)"

    override fun fromJson(reader: JsonReader): RetryPolicy {
        // These start at zero rather than null because the synthetic constructor takes primitive
        // parameters, which reflection cannot fill with null. The zero for an unread key is
        // discarded because its mask bit stays set.
        var retryBasePeriodSeconds: Long? = 0L
        var retryMultiplier: Double? = 0.0
        var retryMaxAttempts: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error names both the property and its JSON key, because they differ for
                    // this field.
                    retryBasePeriodSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryBasePeriodSeconds", "retryBasePeriod", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    retryMultiplier = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryMultiplier", "retryMultiplier", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    retryMaxAttempts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryMaxAttempts", "retryMaxAttempts", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -8) {
            // Reached only when mask0 is -8, that is -1 with 0x1, 0x2 and 0x4 all cleared.
            @Suppress("UNCHECKED_CAST")
            return RetryPolicy(
                retryBasePeriodSeconds = retryBasePeriodSeconds as Long,
                retryMultiplier = retryMultiplier as Double,
                retryMaxAttempts = retryMaxAttempts as Int
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<RetryPolicy> = this.constructorRef
                ?: RetryPolicy::class.java.getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    java.lang.Double.TYPE,
                    java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, {"retryMaxAttempts": 3} clears only 0x4, giving mask0 = -5. Bits 0x1
            // and 0x2 stay set, so the constructor substitutes the defaults 1 and 1.0 for the
            // placeholder zeros and the result is RetryPolicy(1, 1.0, 3). The trailing null fills
            // the DefaultConstructorMarker slot, and the Integer.TYPE just before it in the lookup
            // is the mask parameter.
            return localConstructor.newInstance(
                retryBasePeriodSeconds,
                retryMultiplier,
                retryMaxAttempts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RetryPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retryBasePeriod")
        // The value goes out under "retryBasePeriod", the same key fromJson reads, and not under
        // the property name.
        longAdapter.toJson(writer, value_.retryBasePeriodSeconds)
        writer.name("retryMultiplier")
        doubleAdapter.toJson(writer, value_.retryMultiplier)
        writer.name("retryMaxAttempts")
        intAdapter.toJson(writer, value_.retryMaxAttempts)
        writer.endObject()
    }
}
