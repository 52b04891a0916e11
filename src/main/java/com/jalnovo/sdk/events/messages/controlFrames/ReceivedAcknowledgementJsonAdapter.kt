/*
 * Converts ReceivedAcknowledgement objects to and from JSON with Moshi. The constructor fetches
 * one adapter per field type from the Moshi instance, and both directions reuse them. fromJson
 * reads keys in any order into local variables and builds the object only after the whole JSON
 * object has been read. eventId and status are required; error and retriesExhausted may be null or
 * absent. toJson writes all four names in a fixed order.
 */
package com.jalnovo.sdk.events.messages.controlFrames

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceivedAcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<ReceivedAcknowledgement>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 is eventId and 3
     * is retriesExhausted. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "status", "error", "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")

    private val receivedStatusAdapter: JsonAdapter<ReceivedStatus> = moshi.adapter(ReceivedStatus::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "retriesExhausted")


    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReceivedAcknowledgement").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceivedAcknowledgement {
        var eventId: String? = null
        var status: ReceivedStatus? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for eventId fails at once with unexpectedNull. A key that
                // is missing altogether is only caught after endObject. If a key appears twice,
                // the later value overwrites the earlier one.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                    "eventId", reader)
                1 -> status = receivedStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // Optional fields have no null check, so an explicit null and an absent key both
                // leave the value null.
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> retriesExhausted = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported with missingProperty only here, once the object has
        // been fully consumed.
        return ReceivedAcknowledgement(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            retriesExhausted = retriesExhausted
        )
    }


    override fun toJson(writer: JsonWriter, value_: ReceivedAcknowledgement?) {
        // Writing a null acknowledgement directly is rejected, so callers that may pass null need
        // the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("status")
        receivedStatusAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.endObject()
    }
}
