/*
 * Converts ShallowAccount to and from a JSON object with one required key, activeProfile, whose
 * value is parsed and written by the ShallowProfile adapter that Moshi supplies. Reading collects
 * the key inside the loop and checks whether it is absent only after the object ends. Writing
 * always emits the key.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShallowAccountJsonAdapter(moshi: Moshi) : JsonAdapter<ShallowAccount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activeProfile")

    private val shallowProfileAdapter: JsonAdapter<ShallowProfile> =
        moshi.adapter(ShallowProfile::class.java, emptySet(), "activeProfile")

    /**
     * 36 is 21 for the prefix, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShallowAccount").append(')') }

    override fun fromJson(reader: JsonReader): ShallowAccount {
        var activeProfile: ShallowProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null profile is rejected here, even though the profile's own maturity rating
                // may be null.
                0 ->
                    activeProfile = shallowProfileAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("activeProfile", "activeProfile", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShallowAccount(
            activeProfile = activeProfile ?:
                throw Util.missingProperty("activeProfile", "activeProfile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShallowAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeProfile")
        shallowProfileAdapter.toJson(writer, value_.activeProfile)
        writer.endObject()
    }
}
