/*
 * Converts CommerceServiceExtras to and from a JSON object with the keys checkOrderStatusDelay and
 * retryPolicy. Each key read clears a bit in a mask. Any key left out is filled in by the defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson always writes
 * both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CommerceServiceExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommerceServiceExtras>() {

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<CommerceServiceExtras>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "checkOrderStatusDelay",
        "retryPolicy"
    )

    /**
     * The primitive double type is requested, matching the non-null Double property.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "checkOrderStatusDelay"
    )

    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(
        RetryPolicy::class.java,
        emptySet(),
        "retryPolicy"
    )

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters of prefix, 21 of class name and one
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("CommerceServiceExtras").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CommerceServiceExtras {
        // Starts at 0.0 rather than null because the defaults constructor takes a primitive
        // double, which reflection cannot receive as null; the mask bit still marks it for the
        // default.
        var checkOrderStatusDelay: Double? = 0.0
        var retryPolicy: RetryPolicy? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws; unknown keys above are skipped together with their
                    // values.
                    checkOrderStatusDelay = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkOrderStatusDelay",
                        "checkOrderStatusDelay",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    retryPolicy = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "retryPolicy",
                        "retryPolicy",
                        reader
                    )
                    mask0 = mask0 and 0x0000_0002.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"retryPolicy": {...}} leaves the mask at 0xfffffffe, so the else branch
        // passes 0.0 and the constructor replaces it with the default 4.0.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xffff_fffc.toInt()) {
            CommerceServiceExtras(
                checkOrderStatusDelay = checkOrderStatusDelay as Double,
                retryPolicy = retryPolicy as RetryPolicy
            )
        } else {
            val localConstructor: Constructor<CommerceServiceExtras> =
                this.constructorRef ?: CommerceServiceExtras::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    RetryPolicy::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing mask and null marker are the defaults constructor's extra parameters;
            // only a set bit makes it ignore the value passed.
            localConstructor.newInstance(
                checkOrderStatusDelay,
                retryPolicy,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CommerceServiceExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkOrderStatusDelay")
        doubleAdapter.toJson(writer, value_.checkOrderStatusDelay)
        writer.name("retryPolicy")
        retryPolicyAdapter.toJson(writer, value_.retryPolicy)
        writer.endObject()
    }
}
