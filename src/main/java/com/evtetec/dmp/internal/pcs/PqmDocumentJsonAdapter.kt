/*
 * Converts PqmDocument to and from JSON. It reads its single required integer field and ignores
 * any other keys.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PqmDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<PqmDocument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pqmGroupID")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "pqmGroupID")

    override fun toString(): String = Strings.buildString(33, "GeneratedJsonAdapter(PqmDocument)")

    override fun fromJson(reader: JsonReader): PqmDocument? {
        reader.beginObject()
        // This stays null until the key is seen, which is how a missing pqmGroupID is told apart
        // from a real 0.
        var pqmGroupId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null value throws here instead of leaving the field unset.
                    pqmGroupId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pqmGroupID", "pqmGroupID", reader)
                }

                -1 -> {
                    // An unknown name is not consumed by selectName, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips the unknown key, leaves the id null and throws
        // missingProperty.
        return PqmDocument(
            pqmGroupID = pqmGroupId
                ?: throw Util.missingProperty("pqmGroupID", "pqmGroupID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PqmDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every call writes pqmGroupID, so the output always has exactly this one key.
        writer.beginObject()
        writer.name("pqmGroupID")
        intAdapter.toJson(writer, value.pqmGroupID)
        writer.endObject()
    }
}
