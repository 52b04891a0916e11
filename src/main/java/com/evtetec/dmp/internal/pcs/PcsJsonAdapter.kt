/*
 * Reads and writes a Pcs as a JSON object whose only recognised keys are nve and dmp-android, each
 * handled by the adapter Moshi supplies for that section's type. fromJson scans keys in any order
 * and builds Pcs once the object closes; toJson always emits both keys in a fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.evtetec.dmp.pcs.NveConfig
import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PcsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pcs>() {
    /**
     * selectName returns an index into this list, so the 0 and 1 branches in fromJson depend on
     * its order.
     */
    private val options = JsonReader.Options.of("nve", "dmp-android")

    private val nullableNveConfigAdapter: JsonAdapter<NveConfig?> =
        moshi.adapter<NveConfig?>(NveConfig::class.java, emptySet(), "nve")

    private val nullableDmpConfigAdapter: JsonAdapter<DmpConfig?> =
        moshi.adapter<DmpConfig?>(DmpConfig::class.java, emptySet(), "dmp")

    override fun fromJson(reader: JsonReader): Pcs? {
        var nve: NveConfig? = null
        var dmp: DmpConfig? = null

        reader.beginObject()
        // Unmatched keys are skipped with their values; a repeated key overwrites the earlier one,
        // and an absent key leaves that section null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nve = nullableNveConfigAdapter.fromJson(reader)
                1 -> dmp = nullableDmpConfigAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Pcs(
            nve = nve,
            dmp = dmp
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Pcs?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nve")
        nullableNveConfigAdapter.toJson(writer, value_.nve)
        writer.name("dmp-android")
        nullableDmpConfigAdapter.toJson(writer, value_.dmp)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(25, "GeneratedJsonAdapter(Pcs)")
}
