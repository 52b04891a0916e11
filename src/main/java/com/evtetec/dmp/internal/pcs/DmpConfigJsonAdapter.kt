/*
 * Turns a JSON object into a DmpConfig and back, passing the "metadata" and "document" values to
 * adapters that are fetched from Moshi once, when this adapter is built. fromJson walks the
 * object's names and picks an adapter by the name's index in options. It skips names it does not
 * know, and it builds the DmpConfig only after endObject, so a missing "document" is reported at
 * the end of the object. toJson writes both names in a fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [DmpConfig]; "document" is required, "metadata" is optional.
 */
public class DmpConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DmpConfig>() {
    /**
     * selectName returns a name's index in this list, so the when branches 0 and 1 in fromJson
     * depend on this order; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")
    private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> =
            moshi.adapter(ConfigMetadata::class.java, emptySet(), "metadata")
    private val dmpDocumentAdapter: JsonAdapter<DmpDocument> =
            moshi.adapter(DmpDocument::class.java, emptySet(), "document")

    /**
     * The capacity 31 is the exact length of the result: 20 characters for the prefix, 9 for
     * DmpConfig and 2 for the parentheses.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("DmpConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): DmpConfig {
        var metadata: ConfigMetadata? = null
        var document: DmpDocument? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // metadata
                    metadata = nullableConfigMetadataAdapter.fromJson(reader)
                }

                1 -> {
                    // document
                    document = dmpDocumentAdapter.fromJson(reader)
                    if (document == null) {
                        throw Util.unexpectedNull("document", "document", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DmpConfig(
                metadata = metadata,
                document = document
                        ?: throw Util.missingProperty("document", "document", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DmpConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        nullableConfigMetadataAdapter.toJson(writer, value.metadata)
        writer.name("document")
        dmpDocumentAdapter.toJson(writer, value.document)
        writer.endObject()
    }
}
