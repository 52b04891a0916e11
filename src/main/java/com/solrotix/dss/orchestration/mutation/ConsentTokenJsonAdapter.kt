/*
 * Reads and writes ConsentToken as a JSON object with three string members: id, idType and token.
 * One shared string adapter serves all three. fromJson matches each name against the options table
 * by index, skips unknown names and requires every member. toJson writes the members in a fixed
 * order.
 */
package com.solrotix.dss.orchestration.mutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentToken>() {
    /**
     * Indices 0, 1 and 2 here are the cases in the when below, so reordering these names means
     * changing those cases too.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("id", "idType", "token")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ConsentToken").append(')')
    }

    override fun fromJson(reader: JsonReader): ConsentToken {
        reader.beginObject()

        var id: String? = null
        var idType: String? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A member given as JSON null throws at once with its name, while a member that
                // never appears throws only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> idType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idType", "idType", reader)
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()

        // If a name appears twice, the last value read is kept.
        return ConsentToken(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            idType = idType ?: throw Util.missingProperty("idType", "idType", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idType")
        stringAdapter.toJson(writer, value_.idType)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
