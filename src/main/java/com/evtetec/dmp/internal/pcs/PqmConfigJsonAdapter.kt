/*
 * Converts PqmConfig to and from JSON with Moshi. Each property is handed to an adapter that the
 * constructor fetches from the Moshi instance. Reading accepts the keys in any order. The config
 * is only built after endObject, so a missing document fails once the whole object has been read.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PqmConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PqmConfig>() {
    /**
     * The order here fixes what selectName returns: 0 means metadata and 1 means document.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")
    private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> =
        moshi.adapter(ConfigMetadata::class.java, emptySet(), "metadata")
    private val pqmDocumentAdapter: JsonAdapter<PqmDocument> =
        moshi.adapter(PqmDocument::class.java, emptySet(), "document")

    override fun toString(): String = Strings.buildString(31, "GeneratedJsonAdapter(PqmConfig)")

    override fun fromJson(reader: JsonReader): PqmConfig? {
        reader.beginObject()
        var metadata: ConfigMetadata? = null
        var document: PqmDocument? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and the last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    metadata = nullableConfigMetadataAdapter.fromJson(reader)
                }

                1 -> {
                    // A JSON null document is rejected at once, while a null metadata is simply
                    // kept.
                    document = pqmDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "document", "document", reader
                    )
                }

                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PqmConfig(
            metadata = metadata,
            document = document ?: throw Util.missingProperty("document", "document", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PqmConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        // The metadata key is always written; a null value goes to the nullable adapter rather
        // than being left out here.
        nullableConfigMetadataAdapter.toJson(writer, value.metadata)
        writer.name("document")
        pqmDocumentAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
