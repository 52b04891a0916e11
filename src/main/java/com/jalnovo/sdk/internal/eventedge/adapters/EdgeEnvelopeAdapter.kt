package com.jalnovo.sdk.internal.eventedge.adapters

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.ktx.nextValueIsNull
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c
import org.joda.time.DateTime
import java.util.UUID

internal class EdgeEnvelopeAdapter(
    private val moshi: Moshi,
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) : JsonAdapter<MessageEnvelope>() {

    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.a(DateTime::class.java, c.a)

    /**
     * Option order follows the enum's declaration order, so a field's ordinal doubles as its
     * option index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a(*fieldNames.values().map { it.name }.toTypedArray())

    override fun fromJson(reader: JsonReader): MessageEnvelope {
        var data: Any? = null
        // These defaults stand whenever the JSON omits a field, so a missing id still yields a
        // fresh random UUID.
        var id: UUID = UUID.randomUUID()
        var type: String = ""
        var schemaUrl: String? = null
        var source: String = ""
        var time: DateTime = DateTime()
        // The content type defaults to JSON unless the JSON gives a non-null value; an explicit
        // null keeps this default.
        var dataContentType: String? = "application/json; charset=utf-8"
        var dataContentEncoding: String? = null
        var subject: String? = null

        // First pass over a peeked copy reads the envelope metadata; the data field is skipped
        reader.s().use { jsonReader ->
            jsonReader.b()
            while (jsonReader.g()) {
                when (jsonReader.w(options)) {
                    fieldNames.data.ordinal -> jsonReader.A()
                    fieldNames.id.ordinal -> id = UUID.fromString(jsonReader.q())
                    fieldNames.type.ordinal -> type = jsonReader.q()
                    fieldNames.schemaurl.ordinal -> schemaUrl = jsonReader.q()
                    fieldNames.source.ordinal -> source = jsonReader.q()
                    // A null time falls back to the current time rather than failing.
                    fieldNames.time.ordinal -> time = dateTimeAdapter.fromJson(jsonReader) ?: DateTime()
                    fieldNames.datacontenttype.ordinal -> {
                        if (jsonReader.nextValueIsNull())
                            jsonReader.n()
                        else
                            dataContentType = jsonReader.q()
                    }
                    fieldNames.datacontentencoding.ordinal -> {
                        if (jsonReader.nextValueIsNull())
                            jsonReader.n()
                        else
                            dataContentEncoding = jsonReader.q()
                    }
                    fieldNames.subject.ordinal -> {
                        if (jsonReader.nextValueIsNull())
                            jsonReader.n()
                        else
                            subject = jsonReader.q()
                    }
                    else -> jsonReader.A()
                }
            }
            jsonReader.e()
        }

        val mappings = internalUrnTypeMappings
        // An envelope type with no mapping is decoded as a generic Any value.
        val deserializationType = mappings.getInternalTypesForDeserialization()[type]
            ?: Any::class.java

        // Second pass reads the data field with the type resolved from the envelope type
        reader.b()
        while (reader.g()) {
            val nameAtPosition = reader.l()
            // Comparing against the option string keeps the field name matched to the same entry
            // used in the first pass.
            if (nameAtPosition == options.a_4[fieldNames.data.ordinal]) {
                val wrapNextValue = !reader.nextValueIsNull()
                if (wrapNextValue) {
                    val wrapClass = reader.r() == JsonReader.b.BEGIN_OBJECT
                    val adapter = moshi.b<Any?>(deserializationType, c.a, null)
                    data = adapter.fromJson(reader)
                    // An object payload is serialized back to a JSON string, so callers get text
                    // rather than the decoded object.
                    if (wrapClass) data = adapter.toJson(data)
                } else {
                    reader.A()
                }
            } else {
                reader.A()
            }
        }
        reader.e()

        return MessageEnvelope(
            data = data,
            id = id.toString(),
            type = type,
            schemaUrl = schemaUrl,
            source = source,
            time = time,
            dataContentType = dataContentType,
            dataContentEncoding = dataContentEncoding,
            subject = subject,
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageEnvelope?) {
        // The data adapter is chosen from the value's runtime class, not from the envelope type.
        val dataJsonAdapter: JsonAdapter<Any?>? = value?.data?.let { data ->
            moshi.b(data.javaClass, c.a, null)
        }
        writer.c()
        // Null data is left out entirely instead of being written as null.
        value?.data?.let { data ->
            writer.j(options.a_4[fieldNames.data.ordinal])
            dataJsonAdapter?.toJson(writer, data)
        }

        value?.let { json ->
            writer.j("id")
            writer.t(json.id)

            writer.j("type")
            writer.t(json.type)

            writer.j("schemaurl")
            // The schema URL is always written, even when it is null, unlike the optional fields
            // below.
            writer.t(json.schemaUrl)

            writer.j("source")
            writer.t(json.source)

            writer.j("time")
            dateTimeAdapter.toJson(writer, json.time)

            json.dataContentType?.let {
                writer.j("datacontenttype")
                writer.t(it)
            }

            json.dataContentEncoding?.let {
                writer.j("datacontentencoding")
                writer.t(it)
            }

            json.subject?.let {
                writer.j("subject")
                writer.t(it)
            }
        }
        writer.g()
    }
}
