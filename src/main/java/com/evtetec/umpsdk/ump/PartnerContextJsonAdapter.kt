/*
 * Converts PartnerContext to and from a JSON object with the keys id and activationToken, using
 * one string adapter for both. Neither field has a default, so reading needs no mask and no
 * reflection. It collects values by key, skips unknown keys, and calls the constructor directly
 * once the object closes, throwing if either value was null or absent. Writing emits both keys in
 * declaration order.
 */
package com.evtetec.umpsdk.ump

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PartnerContext].
 *
 * @param moshi Moshi instance to make inner adapters.
 */
class PartnerContextJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "activationToken")

    /**
     * Serves both id and activationToken, which are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        // 36 is the character count of the adapter label.
        return StringBuilderHelper.appendWithCapacity(36, "GeneratedJsonAdapter(PartnerContext)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): PartnerContext {
        reader.beginObject()
        var id: String? = null
        var activationToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here through unexpectedNull, while a missing key fails at
                    // construction through missingProperty, so the two cases are reported
                    // differently.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    activationToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activationToken", "activationToken", reader)
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins, because each branch simply overwrites the
        // variable.
        return PartnerContext(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            activationToken = activationToken ?: throw Util.missingProperty("activationToken", "activationToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PartnerContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("activationToken")
        stringAdapter.toJson(writer, value_.activationToken)
        writer.endObject()
    }
}
