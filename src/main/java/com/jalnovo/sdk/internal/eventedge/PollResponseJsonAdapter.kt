/*
 * Converts PollResponse to and from JSON with Moshi, keeping the data class's defaults for any key
 * the JSON leaves out. fromJson reads each known field, throws on an explicit JSON null, and
 * clears one bit of a mask for every field it sees. If all three were present it calls the primary
 * constructor. Otherwise it uses the Kotlin default-arguments constructor through reflection,
 * caches it, and passes the mask so that missing fields take their declared defaults. toJson
 * writes all three fields.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class PollResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PollResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events", "pollingContext",
        "pollingInterval")

    private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, MessageEnvelope::class.java), emptySet(), "events")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pollingContext")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(),
        "pollingInterval")

    /**
     * Volatile so that a constructor looked up on one thread is visible to other threads; if two
     * threads race, the lookup just runs twice and both store the same constructor.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<PollResponse>? = null

    override fun fromJson(reader: JsonReader): PollResponse {
        var events: List<MessageEnvelope>? = null
        var pollingContext: String? = null
        // Starts at 0 rather than null because the reflective constructor takes a primitive int,
        // so a missing pollingInterval still passes a usable value while its mask bit selects the
        // default.
        var pollingInterval: Int? = 0

        reader.beginObject()
        // All bits start set; bits 0, 1 and 2 mark events, pollingContext and pollingInterval as
        // still missing, meaning they should take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = listOfMessageEnvelopeAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                    // Clearing a field's bit tells the defaults constructor to use the parsed
                    // value in place of the declared default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    pollingContext = stringAdapter.fromJson(reader)
                    if (pollingContext == null) {
                        throw Util.unexpectedNull("pollingContext", "pollingContext", reader)
                    }
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    pollingInterval = intAdapter.fromJson(reader)
                    if (pollingInterval == null) {
                        throw Util.unexpectedNull("pollingInterval", "pollingInterval", reader)
                    }
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared (-1 & ~1 & ~2 & ~4 = -8), so this branch runs
        // only when all three keys were read.
        if (mask0 == (-8)) {
            return PollResponse(
                events = events as List<MessageEnvelope>,
                pollingContext = pollingContext as String,
                pollingInterval = pollingInterval as Int
            )
        } else {
            // Looks up the constructor that takes the three fields plus an int mask and a marker,
            // which Kotlin generates for default arguments, and caches it after the first use.
            val localConstructor: Constructor<PollResponse>? = this.constructorRef
                ?: PollResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Fields whose bit is still set get
            // their defaults, e.g. {"events": []} yields pollingContext "error: no context
            // received" and pollingInterval 30.
            return localConstructor!!.newInstance(
                events,
                pollingContext,
                pollingInterval,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PollResponse?) {
        // A null value throws rather than being written; callers that need null output wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
        writer.name("pollingContext")
        stringAdapter.toJson(writer, value_.pollingContext)
        writer.name("pollingInterval")
        intAdapter.toJson(writer, value_.pollingInterval)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PollResponse").append(')')
    }
}
