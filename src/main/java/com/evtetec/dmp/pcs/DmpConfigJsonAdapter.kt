/*
 * Maps a DmpConfig to and from a JSON object holding one required "document" key. The nested
 * object is delegated to the DmpDocument adapter looked up from Moshi. Reading skips unknown keys
 * by consuming both name and value, and it rejects an explicit null straight away. A missing key
 * is reported only once the object has been fully consumed.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DmpConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DmpConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("document")

    private val dmpDocumentAdapter: JsonAdapter<DmpDocument> = moshi.adapter(
        DmpDocument::class.java, emptySet(), "document"
    )

    override fun toString(): String {
        // 31 matches the length of "GeneratedJsonAdapter(DmpConfig)": 21 + 9 + 1.
        return buildString(31) { append("GeneratedJsonAdapter(").append("DmpConfig").append(')') }
    }

    override fun fromJson(reader: JsonReader): DmpConfig {
        var document: DmpDocument? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> document = dmpDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document", "document", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DmpConfig(
            document = document ?: throw Util.missingProperty(
                "document", "document", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DmpConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        // The nested object is written by the DmpDocument adapter, so its shape follows that
        // adapter's rules.
        dmpDocumentAdapter.toJson(writer, value_.document)
        writer.endObject()
    }
}
