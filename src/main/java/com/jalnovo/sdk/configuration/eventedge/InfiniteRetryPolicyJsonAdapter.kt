/*
 * Reads and writes InfiniteRetryPolicy as a JSON object with the keys delayPeriodMultiplier and
 * delayPeriodMaximum. fromJson clears one mask bit for each key it finds. When both keys are
 * present it calls the primary constructor. Otherwise it calls the Kotlin default-argument
 * constructor through reflection, so the missing keys take the data class defaults. toJson always
 * writes both keys.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class InfiniteRetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<InfiniteRetryPolicy>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("delayPeriodMultiplier", "delayPeriodMaximum")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "delayPeriodMultiplier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "delayPeriodMaximum")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("InfiniteRetryPolicy").append(')') }

    override fun fromJson(reader: JsonReader): InfiniteRetryPolicy {
        // These starting values are only placeholders. For an absent key the mask bit stays set,
        // and the default-argument constructor uses the declared default instead.
        var delayPeriodMultiplier: Double? = 0.0
        var delayPeriodMaximum: Int? = 0
        // A set bit marks a property that was absent and keeps its default
        var doubleConstructorIntIntDefaultMarker: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an exception rather than falling back
                    // to the default.
                    delayPeriodMultiplier = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delayPeriodMultiplier", "delayPeriodMultiplier", reader)
                    doubleConstructorIntIntDefaultMarker =
                            doubleConstructorIntIntDefaultMarker and 0b01.inv()
                }
                1 -> {
                    delayPeriodMaximum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delayPeriodMaximum", "delayPeriodMaximum",
                        reader)
                    doubleConstructorIntIntDefaultMarker =
                            doubleConstructorIntIntDefaultMarker and 0b10.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 leaves -4. This branch runs only when both keys were read,
        // so the !! assertions cannot fail.
        if (doubleConstructorIntIntDefaultMarker == -4) {
            return InfiniteRetryPolicy(
                    delayPeriodMultiplier!!,
                    delayPeriodMaximum!!
            )
        } else {
            // If only delayPeriodMaximum appears, the mask is -3. Bit 0 stays set, so
            // delayPeriodMultiplier becomes 1.5.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InfiniteRetryPolicy> =
                    this.constructorRef ?: InfiniteRetryPolicy::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    delayPeriodMultiplier,
                    delayPeriodMaximum,
                    doubleConstructorIntIntDefaultMarker,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InfiniteRetryPolicy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delayPeriodMultiplier")
        this.doubleAdapter.toJson(writer, value.delayPeriodMultiplier)
        writer.name("delayPeriodMaximum")
        this.intAdapter.toJson(writer, value.delayPeriodMaximum)
        writer.endObject()
    }

    /**
     * Filled the first time an object has a missing key. Volatile, so a constructor stored by one
     * thread is visible to other threads, which then skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InfiniteRetryPolicy>? = null
}
