/*
 * Converts ReceivedAcknowledgement to and from a JSON object with the keys eventId, status, error
 * and retriesExhausted, and hands each value to a Moshi adapter obtained once at construction.
 * While reading, fromJson records in a bit mask which keys appeared. When all four are present it
 * calls the primary constructor directly. Otherwise it looks up Kotlin's synthetic defaults
 * constructor by reflection, caches it, and passes the mask so that missing fields take their
 * declared defaults.
 */
package com.jalnovo.sdk.eventedge.messages.controlframes

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReceivedAcknowledgementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReceivedAcknowledgement>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson match those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "status", "error",
            "retriesExhausted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    private val receivedStatusAdapter: JsonAdapter<ReceivedStatus> =
            moshi.adapter(ReceivedStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "retriesExhausted")

    /**
     * Volatile so a constructor cached by one thread is visible to the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReceivedAcknowledgement>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReceivedAcknowledgement").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceivedAcknowledgement? {
        var eventId: String? = null
        var status: ReceivedStatus? = null
        var error: String? = null
        var retriesExhausted: Boolean? = null
        // Every bit starts set, and reading parameter n clears bit n. For example, JSON with only
        // eventId and status leaves 0xfffffffc, so error and retriesExhausted fall back to their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws here instead of falling
                    // back to the default.
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "eventId", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = receivedStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    retriesExhausted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all four low bits were cleared, meaning every key was present.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters were read, so the primary constructor is called directly
            return ReceivedAcknowledgement(
                eventId = eventId as String,
                status = status as ReceivedStatus,
                error = error,
                retriesExhausted = retriesExhausted
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    ReceivedAcknowledgement::class.java.getDeclaredConstructor(String::class.java,
                        ReceivedStatus::class.java, String::class.java, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace, and the trailing
            // null fills its marker parameter.
            return localConstructor.newInstance(eventId, status, error, retriesExhausted, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: ReceivedAcknowledgement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("status")
        receivedStatusAdapter.toJson(writer, value_.status)
        // Null values are still passed to the writer, which decides from its serializeNulls
        // setting whether the key appears.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("retriesExhausted")
        nullableBooleanAdapter.toJson(writer, value_.retriesExhausted)
        writer.endObject()
    }
}
