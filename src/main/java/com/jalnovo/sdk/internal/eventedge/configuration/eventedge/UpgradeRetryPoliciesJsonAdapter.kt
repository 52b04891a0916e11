/*
 * Reads and writes UpgradeRetryPolicies as a JSON object with the keys high, medium and low,
 * sending each value through one shared RetryPolicy adapter. fromJson records in a bitmask which
 * keys appeared. When all three appear it calls the normal constructor; otherwise it calls the
 * class's defaults constructor by reflection, so the declared defaults fill in the missing
 * policies. That constructor is looked up once and then cached in a volatile field.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpgradeRetryPoliciesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeRetryPolicies>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "high", "medium", "low"
    )

    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(RetryPolicy::class.java, emptySet(),
        "high")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpgradeRetryPolicies").append(')')
    }

    /**
     * Concurrent first calls may each look up the constructor and store it, but every lookup
     * yields the same constructor, so the last write leaves the same value.
     */
    @Volatile
    private var constructorRef: Constructor<UpgradeRetryPolicies>? = null

    override fun fromJson(reader: JsonReader): UpgradeRetryPolicies {
        var high: RetryPolicy? = null
        var medium: RetryPolicy? = null
        var low: RetryPolicy? = null
        // The mask starts with all bits set, and each key present clears its own bit: high clears
        // bit 0, medium bit 1 and low bit 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    high = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("high", "high", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    medium = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    low = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("low", "low", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all three bits are cleared does mask equal 0xfffffff8 (-8), so the non-null
        // assertions below cannot fail. For example, with only high and low present the mask is
        // 0xfffffffa, and the reflective path runs.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpgradeRetryPolicies(
                high!!,
                medium!!,
                low!!
            )
        } else {
            val localConstructor: Constructor<UpgradeRetryPolicies> = this.constructorRef ?:
            UpgradeRetryPolicies::class.java.getDeclaredConstructor(RetryPolicy::class.java,
                RetryPolicy::class.java, RetryPolicy::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The set bits in mask mark absent keys, whose null arguments the constructor replaces
            // with defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(high, medium, low, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeRetryPolicies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("high")
        retryPolicyAdapter.toJson(writer, value_.high)
        writer.name("medium")
        retryPolicyAdapter.toJson(writer, value_.medium)
        writer.name("low")
        retryPolicyAdapter.toJson(writer, value_.low)
        writer.endObject()
    }
}
