/*
 * Converts Portability to and from a JSON object through Moshi. The constructor fetches one String
 * adapter per field up front, and fromJson and toJson reuse them. Reading walks the keys in any
 * order, matches each key to a field by its index in options, and skips unknown keys. Only type is
 * enforced: an explicit null and an absent key both throw.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PortabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Portability>() {
    /**
     * selectName returns the index of the matched string here, so the when branches below must
     * stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "type")

    /**
     * Uses a nullable adapter so that a JSON null for countryCode reads as a Kotlin null instead
     * of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "countryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Portability").append(')')
    }

    /**
     * Both locals start null so that an absent key can be detected after the loop; a key repeated
     * in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Portability {
        var countryCode: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> countryCode = this.nullableStringAdapter.fromJson(reader)
                // An explicit "type": null is rejected here with a JsonDataException that names
                // the path.
                1 -> type = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // On a miss, selectName consumes nothing, so both the name and its value must
                    // be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"type":"x"} this returns Portability(null, "x"), while {"countryCode":"US"} throws
        // missingProperty for type.
        return Portability(
            countryCode = countryCode,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Portability?) {
        // Only non-null values are accepted; callers wrap the adapter in nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        this.nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
