/*
 * Reads and writes MessageEnvelope JSON with Moshi, decoding the data payload into a class chosen
 * by the envelope's type. fromJson first scans a peeked copy of the object for the metadata. It
 * then looks up type in InternalUrnTypeMappings, falling back to Any, and rescans the real reader
 * for data alone. toJson writes data through an adapter for its runtime class, then the metadata
 * fields. fieldNames supplies the JSON names, and its ordinals give the option indices that both
 * passes compare against.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.ktx.nextValueIsNull
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.util.UUID

internal class EdgeEnvelopeAdapter(
    private val moshi: Moshi,
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) : JsonAdapter<MessageEnvelope>() {

    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, Util.NO_ANNOTATIONS)

    /**
     * selectName indices equal fieldNames ordinals only because options are built from values() in
     * declaration order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*fieldNames.values().map { it.name }.toTypedArray())

    override fun fromJson(reader: JsonReader): MessageEnvelope {
        var data: Any? = null
        // These values apply when a key is absent: a fresh random id, the current time, an empty
        // type and source, and a JSON content type.
        var id: UUID = UUID.randomUUID()
        var type: String = ""
        var schemaUrl: String? = null
        var source: String = ""
        var time: DateTime = DateTime()
        var dataContentType: String? = "application/json; charset=utf-8"
        var dataContentEncoding: String? = null
        var subject: String? = null

        // First pass over a peeked copy reads the envelope metadata; the data field is skipped
        reader.peekJson().use { jsonReader ->
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                when (jsonReader.selectName(options)) {
                    fieldNames.data.ordinal -> jsonReader.skipValue()
                    // A malformed id string makes UUID.fromString throw IllegalArgumentException,
                    // failing the whole read.
                    fieldNames.id.ordinal -> id = UUID.fromString(jsonReader.nextString())
                    fieldNames.type.ordinal -> type = jsonReader.nextString()
                    fieldNames.schemaurl.ordinal -> schemaUrl = if (jsonReader.nextValueIsNull()) jsonReader.nextNull<String>() else jsonReader.nextString()
                    fieldNames.source.ordinal -> source = jsonReader.nextString()
                    // If the DateTime adapter yields null, the current time is used instead.
                    fieldNames.time.ordinal -> time = dateTimeAdapter.fromJson(jsonReader) ?: DateTime()
                    fieldNames.datacontenttype.ordinal -> {
                        // An explicit null is consumed without assigning, so dataContentType keeps
                        // its JSON default rather than becoming null.
                        if (jsonReader.nextValueIsNull())
                            jsonReader.nextNull<Any>()
                        else
                            dataContentType = jsonReader.nextString()
                    }
                    fieldNames.datacontentencoding.ordinal -> {
                        if (jsonReader.nextValueIsNull())
                            jsonReader.nextNull<Any>()
                        else
                            dataContentEncoding = jsonReader.nextString()
                    }
                    fieldNames.subject.ordinal -> {
                        if (jsonReader.nextValueIsNull())
                            jsonReader.nextNull<Any>()
                        else
                            subject = jsonReader.nextString()
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()
        }

        val mappings = internalUrnTypeMappings
        // An unknown or absent type resolves to Any, so data decodes into Moshi's generic maps,
        // lists, strings, numbers or booleans.
        val deserializationType = mappings.getInternalTypesForDeserialization()[type]
            ?: Any::class.java

        // Second pass reads the data field with the type resolved from the envelope type
        reader.beginObject()
        while (reader.hasNext()) {
            val nameAtPosition = reader.nextName()
            // Only the data key is acted on here; every other value was already read in the first
            // pass and is skipped.
            if (nameAtPosition == options.strings()[fieldNames.data.ordinal]) {
                val wrapNextValue = !reader.nextValueIsNull()
                if (wrapNextValue) {
                    // The token is checked before decoding because afterwards the reader has moved
                    // past it.
                    val wrapClass = reader.peek() == JsonReader.Token.BEGIN_OBJECT
                    val adapter = moshi.adapter<Any?>(deserializationType, Util.NO_ANNOTATIONS, null)
                    data = adapter.fromJson(reader)
                    // For an object payload the decoded value is serialized again, so data ends up
                    // as that object's JSON string; arrays and scalars keep their decoded form.
                    if (wrapClass) data = adapter.toJson(data)
                } else {
                    // A null data value is consumed and data stays null.
                    reader.skipValue()
                }
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()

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
        // The adapter comes from data's runtime class, not from the type mapping, so a String data
        // value (as fromJson yields for objects) is written as a quoted JSON string.
        val dataJsonAdapter: JsonAdapter<Any?>? = value?.data?.let { data ->
            moshi.adapter(data.javaClass, Util.NO_ANNOTATIONS, null)
        }
        writer.beginObject()
        value?.data?.let { data ->
            writer.name(options.strings()[fieldNames.data.ordinal])
            dataJsonAdapter?.toJson(writer, data)
        }

        // A null envelope produces an empty object.
        value?.let { json ->
            writer.name("id")
            writer.value(json.id)

            writer.name("type")
            writer.value(json.type)

            writer.name("schemaurl")
            // schemaUrl is passed even when null, unlike the three optional fields below, which
            // are left out when null.
            writer.value(json.schemaUrl)

            writer.name("source")
            writer.value(json.source)

            writer.name("time")
            dateTimeAdapter.toJson(writer, json.time)

            json.dataContentType?.let {
                writer.name("datacontenttype")
                writer.value(it)
            }

            json.dataContentEncoding?.let {
                writer.name("datacontentencoding")
                writer.value(it)
            }

            json.subject?.let {
                writer.name("subject")
                writer.value(it)
            }
        }
        writer.endObject()
    }
}
