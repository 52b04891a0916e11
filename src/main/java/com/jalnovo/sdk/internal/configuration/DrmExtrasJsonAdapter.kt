/*
 * Turns a JSON object into a DrmExtras and back. fromJson records in mask0 which of the two keys
 * it has met. It then builds the result with the primary constructor when both were read, or with
 * Kotlin's synthetic defaults constructor otherwise. The two delegate adapters, built once from
 * the Moshi instance, do the per-value work in both directions.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DrmExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class DrmExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<DrmExtras>() {
    /**
     * selectName matches a key against these names and returns its index, so the order here fixes
     * the numbers used in the when below. A key that matches none yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("widevineCapabilityDrmData", "offlineLicenseUnifiedRenewEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "widevineCapabilityDrmData")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "offlineLicenseUnifiedRenewEnabled")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads using the same
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<DrmExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DrmExtras)"

    override fun fromJson(reader: JsonReader): DrmExtras {
        var widevineCapabilityDrmData: String? = null
        // Starts as false rather than null because the synthetic constructor takes a primitive
        // boolean, and reflection cannot pass null into that slot. If the key never appears, its
        // mask bit stays set and the constructor's own default wins.
        var offlineLicenseUnifiedRenewEnabled: Boolean? = false
        // All bits set means every parameter still takes its default, and each key read clears its
        // bit. For example, reading only the second key gives -1 and ~2 = -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    widevineCapabilityDrmData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    offlineLicenseUnifiedRenewEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offlineLicenseUnifiedRenewEnabled", "offlineLicenseUnifiedRenewEnabled", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // On -1, selectName has not consumed the name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return DrmExtras(
                widevineCapabilityDrmData = widevineCapabilityDrmData,
                offlineLicenseUnifiedRenewEnabled = offlineLicenseUnifiedRenewEnabled as Boolean
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<DrmExtras> = this.constructorRef
                ?: DrmExtras::class.java.getDeclaredConstructor(
                    String::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                widevineCapabilityDrmData,
                offlineLicenseUnifiedRenewEnabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrmExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widevineCapabilityDrmData")
        nullableStringAdapter.toJson(writer, value_.widevineCapabilityDrmData)
        writer.name("offlineLicenseUnifiedRenewEnabled")
        booleanAdapter.toJson(writer, value_.offlineLicenseUnifiedRenewEnabled)
        writer.endObject()
    }
}
