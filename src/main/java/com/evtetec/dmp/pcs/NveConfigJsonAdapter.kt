/*
 * Converts an NveConfig to and from a JSON object with a required "document" key and an optional
 * "metadata" key, and each key is delegated to its own adapter from Moshi. selectName returns the
 * key's index in the options table (0 for document, 1 for metadata) or -1 for anything else, which
 * is skipped. The document is validated twice: a JSON null fails immediately, and an absent key
 * fails after the object closes.
 */
package com.evtetec.dmp.pcs

import com.evtetec.dmp.internal.pcs.ConfigMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NveConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NveConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("document", "metadata")

    private val nveDocumentAdapter: JsonAdapter<NveDocument> = moshi.adapter(
        NveDocument::class.java, emptySet(), "document"
    )

    private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> = moshi.adapter(
        ConfigMetadata::class.java, emptySet(), "metadata"
    )

    override fun toString(): String {
        // 31 is the length of "GeneratedJsonAdapter(NveConfig)": 21 + 9 + 1.
        return buildString(31) { append("GeneratedJsonAdapter(").append("NveConfig").append(')') }
    }

    override fun fromJson(reader: JsonReader): NveConfig {
        var document: NveDocument? = null
        var metadata: ConfigMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> document = nveDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document", "document", reader
                )
                // A null or missing metadata is accepted. The constructor receives it explicitly,
                // so the data class default is never used on this path.
                1 -> metadata = nullableConfigMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NveConfig(
            document = document ?: throw Util.missingProperty(
                "document", "document", reader
            ),
            metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: NveConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        nveDocumentAdapter.toJson(writer, value_.document)
        writer.name("metadata")
        nullableConfigMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
