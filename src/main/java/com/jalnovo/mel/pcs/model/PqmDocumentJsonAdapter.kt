/*
 * Converts PqmDocument to and from a JSON object with the single key pqmGroupID. fromJson scans
 * the keys, keeps the last pqmGroupID value it sees and builds the document after the object ends;
 * toJson always writes that key.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PqmDocument.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class PqmDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<PqmDocument>() {
    /**
     * selectName matches against these names: 0 for pqmGroupID, -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pqmGroupID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pqmGroupID")

    override fun toString(): String = "GeneratedJsonAdapter(PqmDocument)"

    override fun fromJson(reader: JsonReader): PqmDocument {
        var pqmGroupID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a missing key is caught after the loop.
                0 -> pqmGroupID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pqmGroupID", "pqmGroupID", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PqmDocument(
            pqmGroupID = pqmGroupID ?: throw Util.missingProperty("pqmGroupID", "pqmGroupID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PqmDocument?) {
        // Null documents are refused; nullSafe wraps this adapter to write them as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pqmGroupID")
        stringAdapter.toJson(writer, value_.pqmGroupID)
        writer.endObject()
    }
}
