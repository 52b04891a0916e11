package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DrmClientExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class DrmClientExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<DrmClientExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("licenseEndpoints")

    private val mapOfStringMapStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "licenseEndpoints")

    @Volatile
    private var constructorRef: Constructor<DrmClientExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DrmClientExtras)"

    override fun fromJson(reader: JsonReader): DrmClientExtras {
        var licenseEndpoints: Map<String, Map<String, String>>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    licenseEndpoints = mapOfStringMapStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseEndpoints", "licenseEndpoints", reader)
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
            return DrmClientExtras(
                licenseEndpoints = licenseEndpoints as Map<String, Map<String, String>>
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<DrmClientExtras> = this.constructorRef
                ?: DrmClientExtras::class.java.getDeclaredConstructor(
                    Map::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                licenseEndpoints,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrmClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("licenseEndpoints")
        mapOfStringMapStringStringAdapter.toJson(writer, value_.licenseEndpoints)
        writer.endObject()
    }
}
