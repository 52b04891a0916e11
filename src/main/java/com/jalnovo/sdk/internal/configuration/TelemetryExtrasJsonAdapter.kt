/*
 * Turns JSON into TelemetryExtras and back. fromJson reads "isEventsAtEdgeEnabled" as a primitive
 * boolean and "fasttrackEventUrns" as a list of strings, clearing bit 0 or bit 1 of mask0 for
 * each. When both were read, mask0 is -4 and the primary constructor is used. Otherwise the cached
 * masked constructor fills the missing one with its default, false or an empty list. toJson writes
 * both keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes TelemetryExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class TelemetryExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<TelemetryExtras>() {
    /**
     * The order here fixes selectName's results: 0 for isEventsAtEdgeEnabled and 1 for
     * fasttrackEventUrns, matching the cases and bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEventsAtEdgeEnabled", "fasttrackEventUrns")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEventsAtEdgeEnabled")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fasttrackEventUrns")

    @Volatile
    private var constructorRef: Constructor<TelemetryExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TelemetryExtras)"

    /**
     * Example: an object holding only fasttrackEventUrns leaves mask0 at -1 and not 2 = -3. Bit 0
     * is still set, so isEventsAtEdgeEnabled takes its default false.
     */
    override fun fromJson(reader: JsonReader): TelemetryExtras {
        // Starts at false rather than null because the masked constructor takes a primitive
        // boolean here; the value is ignored when the key is absent.
        var isEventsAtEdgeEnabled: Boolean? = false
        var fasttrackEventUrns: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEventsAtEdgeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEventsAtEdgeEnabled", "isEventsAtEdgeEnabled", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An empty JSON array is read as an empty list and still clears bit 1, so it
                    // is treated as given, not as missing.
                    fasttrackEventUrns = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fasttrackEventUrns", "fasttrackEventUrns", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return TelemetryExtras(
                isEventsAtEdgeEnabled = isEventsAtEdgeEnabled as Boolean,
                fasttrackEventUrns = fasttrackEventUrns as List<String>
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<TelemetryExtras> = this.constructorRef
                ?: TelemetryExtras::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE, List::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults; a null
            // fasttrackEventUrns reaches it only while bit 1 is set.
            return localConstructor.newInstance(
                isEventsAtEdgeEnabled,
                fasttrackEventUrns,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written, so an instance read from an empty object writes false and an
     * empty list back out.
     */
    override fun toJson(writer: JsonWriter, value_: TelemetryExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEventsAtEdgeEnabled")
        booleanAdapter.toJson(writer, value_.isEventsAtEdgeEnabled)
        writer.name("fasttrackEventUrns")
        listOfStringAdapter.toJson(writer, value_.fasttrackEventUrns)
        writer.endObject()
    }
}
