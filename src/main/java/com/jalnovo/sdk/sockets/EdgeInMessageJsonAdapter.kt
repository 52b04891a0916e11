/*
 * Converts EdgeInMessage to and from a JSON object using delegate adapters taken once from the
 * supplied Moshi. fromJson stores each recognised key in a local and skips unknown keys. Only
 * after the object closes does it check that the seven non-null fields were present, so key order
 * in the input does not matter. toJson always writes all ten keys in a fixed order.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.util.UUID

class EdgeInMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EdgeInMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
        "data", "schemaurl", "source", "specversion", "time", "datacontentype",
        "datacontentencoding", "subject")

    /**
     * The Moshi passed in must be able to supply UUID and Joda DateTime adapters; moshi.adapter
     * throws when it cannot, so construction fails early. The last argument is only the field name
     * used in error messages.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java,
        emptySet(), "data")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
        emptySet(), "time")

    /**
     * Requested for the same String type as stringAdapter; the only difference is that values read
     * through this one are kept even when null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "datacontentype")

    /**
     * Capacity 35 matches the result exactly: 21 characters of prefix, 13 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EdgeInMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): EdgeInMessage {
        var id: UUID? = null
        var type: String? = null
        var data: Any? = null
        var schemaurl: String? = null
        var source: String? = null
        var specversion: String? = null
        var time: DateTime? = null
        var datacontentype: String? = null
        var datacontentencoding: String? = null
        var subject: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed; a key
            // seen twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // field fails later with missingProperty.
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // data takes any JSON value, including null, and is never checked.
                2 -> data = nullableAnyAdapter.fromJson(reader)
                3 -> schemaurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemaurl", "schemaurl", reader)
                4 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                5 -> specversion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specversion", "specversion", reader)
                6 -> time = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                7 -> datacontentype = nullableStringAdapter.fromJson(reader)
                8 -> datacontentencoding = nullableStringAdapter.fromJson(reader)
                9 -> subject = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with every field except time reaches this point and throws
        // missingProperty for time; a missing subject is passed as null explicitly rather than
        // through the constructor default.
        return EdgeInMessage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data,
            schemaurl = schemaurl ?: throw Util.missingProperty("schemaurl", "schemaurl", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            specversion = specversion ?: throw Util.missingProperty("specversion", "specversion", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            datacontentype = datacontentype,
            datacontentencoding = datacontentencoding,
            subject = subject
        )
    }

    override fun toJson(writer: JsonWriter, value_: EdgeInMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        // Nullable fields are passed as null; whether the name and null then appear in the output
        // depends on the writer's serializeNulls setting.
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("schemaurl")
        stringAdapter.toJson(writer, value_.schemaurl)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("specversion")
        stringAdapter.toJson(writer, value_.specversion)
        writer.name("time")
        dateTimeAdapter.toJson(writer, value_.time)
        writer.name("datacontentype")
        nullableStringAdapter.toJson(writer, value_.datacontentype)
        writer.name("datacontentencoding")
        nullableStringAdapter.toJson(writer, value_.datacontentencoding)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.endObject()
    }
}
