package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes QosDecisions; unknown keys are skipped and both fields are always written, as
 * JSON null when absent.
 */
internal class QosDecisionsJsonAdapter(moshi: Moshi) : JsonAdapter<QosDecisions>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientDecisions", "serverDecisions")

    private val nullableClientDecisionsAdapter: JsonAdapter<ClientDecisions?> =
        moshi.adapter(ClientDecisions::class.java, emptySet(), "clientDecisions")

    private val nullableServerDecisionsAdapter: JsonAdapter<ServerDecisions?> =
        moshi.adapter(ServerDecisions::class.java, emptySet(), "serverDecisions")

    override fun fromJson(reader: JsonReader): QosDecisions? {
        var clientDecisions: ClientDecisions? = null
        var serverDecisions: ServerDecisions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> clientDecisions = nullableClientDecisionsAdapter.fromJson(reader)
                1 -> serverDecisions = nullableServerDecisionsAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be consumed or the reader would be
                    // misaligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave the field null; there are no defaults to apply.
        return QosDecisions(
            clientDecisions = clientDecisions,
            serverDecisions = serverDecisions
        )
    }

    override fun toJson(writer: JsonWriter, value_: QosDecisions?) {
        if (value_ == null) {
            // This adapter never writes a bare null itself; callers wanting that must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientDecisions")
        nullableClientDecisionsAdapter.toJson(writer, value_.clientDecisions)
        writer.name("serverDecisions")
        nullableServerDecisionsAdapter.toJson(writer, value_.serverDecisions)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(QosDecisions)") }
}
