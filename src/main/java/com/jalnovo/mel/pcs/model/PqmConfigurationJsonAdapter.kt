/*
 * Reads and writes PqmConfiguration as an object holding a single required "document" property,
 * which the PqmDocument adapter handles. With no default parameter it needs neither a mask nor a
 * reflective constructor. An explicit null throws unexpectedNull, an absent name throws
 * missingProperty, and unknown names are skipped.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PqmConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PqmConfiguration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("document")

    private val documentAdapter: JsonAdapter<PqmDocument> = moshi.adapter(
        PqmDocument::class.java,
        emptySet(),
        "document",
    )

    override fun fromJson(reader: JsonReader): PqmConfiguration? {
        var document: PqmDocument? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated "document" name overwrites the earlier value.
                    document = documentAdapter.fromJson(reader)
                    if (document == null) {
                        throw Util.unexpectedNull("document", "document", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing "document" is reported only after the whole object has been consumed.
        return PqmConfiguration(document ?: throw Util.missingProperty("document", "document", reader))
    }

    override fun toJson(writer: JsonWriter, value: PqmConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("document")
        documentAdapter.toJson(writer, value.document)

        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(PqmConfiguration)") }
}
