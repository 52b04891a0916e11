/*
 * Reads and writes a ValidationEventResponse as a JSON object for Moshi. Reading matches each
 * member name against a fixed table of seven names, decodes the value with the adapter for that
 * field's type, and skips any name outside the table. Writing emits all seven members in the same
 * order. The adapters are taken from the Moshi instance once, at construction, and serve both
 * directions. Only success is required: if it is missing or null the read fails, while every other
 * member may be absent or null.
 */
package com.jalnovo.sdk.internal.telemetry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ValidationEventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationEventResponse>() {
    /**
     * selectName returns a name's position in this table, so 0 is success and 6 is
     * validationErrors. Reordering the names means changing the when branches in fromJson as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "errorMessage",
            "eventName", "eventId", "schemaUrl", "statusCode", "validationErrors")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * The boxed Integer class lets a JSON null decode to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "validationErrors")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ValidationEventResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): ValidationEventResponse {
        // Every local starts as null, so a member absent from the object stays null. success is
        // nullable here only so the code can tell that it never appeared.
        var success: Boolean? = null
        var errorMessage: String? = null
        var eventName: String? = null
        var eventId: String? = null
        var schemaUrl: String? = null
        var statusCode: Int? = null
        var validationErrors: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A member that repeats in the object overwrites the earlier value, so the last one
            // wins.
            when (reader.selectName(options)) {
                // For example, {"success":null} fails here, while {} gets through the loop and
                // fails when the object is built below.
                0 -> success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> eventName = nullableStringAdapter.fromJson(reader)
                3 -> eventId = nullableStringAdapter.fromJson(reader)
                4 -> schemaUrl = nullableStringAdapter.fromJson(reader)
                5 -> statusCode = nullableIntAdapter.fromJson(reader)
                6 -> validationErrors = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationEventResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                errorMessage = errorMessage,
                eventName = eventName,
                eventId = eventId,
                schemaUrl = schemaUrl,
                statusCode = statusCode,
                validationErrors = validationErrors
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ValidationEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields go through the nullable adapters. Whether they show up as null members or
        // are dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("schemaUrl")
        nullableStringAdapter.toJson(writer, value_.schemaUrl)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("validationErrors")
        nullableListOfStringAdapter.toJson(writer, value_.validationErrors)
        writer.endObject()
    }
}
