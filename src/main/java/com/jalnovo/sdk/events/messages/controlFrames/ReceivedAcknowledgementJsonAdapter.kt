package com.jalnovo.sdk.events.messages.controlFrames

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c

class ReceivedAcknowledgementJsonAdapter(moshi: Moshi) : JsonAdapter<ReceivedAcknowledgement>() {
    private val options: JsonReader.Options = JsonReader.Options.a("eventId", "status", "error", "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> = moshi.b(String::class.java, emptySet(), "eventId")

    private val receivedStatusAdapter: JsonAdapter<ReceivedStatus> = moshi.b(ReceivedStatus::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.b(String::class.java, emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.b(Boolean::class.javaObjectType, emptySet(),
        "retriesExhausted")


    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReceivedAcknowledgement").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceivedAcknowledgement {
        // Fields start null so a key missing from the JSON can be told apart from one that was
        // present; the required fields are checked after the loop.
        var eventId: String? = null
        var status: ReceivedStatus? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        reader.b()
        while (reader.g()) {
            // Matches the key against the options by position: 0 is eventId, 1 status, 2 error, 3
            // retriesExhausted, and -1 is a key not in the list.
            when (reader.w(options)) {
                -1 -> {
                    // An unknown key and its value are both skipped, so extra fields sent by the
                    // other side never fail parsing.
                    reader.z()
                    reader.A()
                }
                // An explicit JSON null for a required field throws here, naming the field; an
                // absent field is only caught once the object is closed.
                0 -> eventId = stringAdapter.fromJson(reader) ?: throw c.m("eventId",
                    "eventId", reader)
                1 -> status = receivedStatusAdapter.fromJson(reader) ?: throw c.m("status",
                    "status", reader)
                // error and retriesExhausted accept null or absence, and both end up null.
                2 -> error = nullableStringAdapter.fromJson(reader)
                3 -> retriesExhausted = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.e()
        return ReceivedAcknowledgement(
            eventId = eventId ?: throw c.g("eventId", "eventId", reader),
            status = status ?: throw c.g("status", "status", reader),
            error = error,
            retriesExhausted = retriesExhausted
        )
    }


    override fun toJson(writer: JsonWriter, value_: ReceivedAcknowledgement?) {
        if (value_ == null) {
            // A null value is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.j("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.j("status")
        receivedStatusAdapter.toJson(writer, value_.status)
        // Nullable fields are always written, so a null error appears as "error": null rather than
        // being left out.
        writer.j("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.j("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.g()
    }
}
