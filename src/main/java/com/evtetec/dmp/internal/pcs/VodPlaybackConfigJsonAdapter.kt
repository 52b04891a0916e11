/*
 * Converts VodPlaybackConfig to and from a JSON object. Reading accepts keys in any order, matches
 * each against a fixed name table and hands the value to a per-type adapter that is fetched once
 * from Moshi when the adapter is built. Writing emits all four properties in a fixed order. Only
 * scenario must be present and non-null; the other three stay null when they are absent.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class VodPlaybackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VodPlaybackConfig>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenario",
        "maxVideoHeight", "maxVideoWidth", "allowedCreatives")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scenario")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxVideoHeight")

    /**
     * The parameterized List<String> type lets Moshi pick an adapter that knows the element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "allowedCreatives")

    override fun toString(): String = "GeneratedJsonAdapter(VodPlaybackConfig)"

    override fun fromJson(reader: JsonReader): VodPlaybackConfig {
        reader.beginObject()
        var scenario: String? = null
        var maxVideoHeight: Int? = null
        var maxVideoWidth: Int? = null
        var allowedCreatives: List<String>? = null
        while (reader.hasNext()) {
            // A key not in options returns -1, so extra fields are skipped and do not make parsing
            // fail.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for scenario throws here; it is not stored as null.
                    scenario = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scenario", "scenario", reader)
                }
                // A missing key and an explicit null both leave null, so the two cases cannot be
                // told apart after parsing.
                1 -> maxVideoHeight = nullableIntAdapter.fromJson(reader)
                2 -> maxVideoWidth = nullableIntAdapter.fromJson(reader)
                3 -> allowedCreatives = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If scenario never appeared, for example {"maxVideoHeight":720}, the object is fully
        // consumed and then missingProperty is thrown here.
        return VodPlaybackConfig(scenario ?: throw Util.missingProperty("scenario", "scenario", reader),
            maxVideoHeight, maxVideoWidth, allowedCreatives)
    }

    override fun toJson(writer: JsonWriter, value_: VodPlaybackConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scenario")
        stringAdapter.toJson(writer, value_.scenario)
        writer.name("maxVideoHeight")
        // A null value goes to the writer, so whether the name appears in the output depends on
        // the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
        writer.name("maxVideoWidth")
        nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
        writer.name("allowedCreatives")
        nullableListOfStringAdapter.toJson(writer, value_.allowedCreatives)
        writer.endObject()
    }
}
