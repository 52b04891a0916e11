/*
 * Converts EnvelopeBatch to and from a JSON object with the keys accessToken, client and events.
 * Each value is handed to a Moshi adapter that is obtained once, at construction. Reading matches
 * keys through the prebuilt options and skips unknown ones. It fails if client or events is absent
 * or null, while accessToken may be missing or null. Writing emits the keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class EnvelopeBatchJsonAdapter(moshi: Moshi) : JsonAdapter<EnvelopeBatch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "client", "events")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val fedContextAdapter: JsonAdapter<FedContext> = moshi.adapter(FedContext::class.java, emptySet(), "client")
    private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> = moshi.adapter(Types.newParameterizedType(List::class.java, MessageEnvelope::class.java), emptySet(), "events")

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(35, "GeneratedJsonAdapter(EnvelopeBatch)", "toString(...)")

    override fun fromJson(reader: JsonReader): EnvelopeBatch? {
        var accessToken: String? = null
        var client: FedContext? = null
        var events: List<MessageEnvelope>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 accessToken, 1 client, 2 events),
            // or -1 for any other key. For example, a key "extra" has its name and value skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> client = fedContextAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("client", "client", reader)
                2 -> events = listOfMessageEnvelopeAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        // These checks run after the whole object is consumed, so they catch keys that never
        // appeared. An explicit JSON null was already rejected above as unexpectedNull.
        client = client ?: throw com.squareup.moshi.internal.Util.missingProperty("client", "client", reader)
        events = events ?: throw com.squareup.moshi.internal.Util.missingProperty("events", "events", reader)
        return EnvelopeBatch(accessToken, client, events)
    }

    override fun toJson(writer: JsonWriter, value_: EnvelopeBatch?) {
        if (value_ == null) {
            // A null batch is rejected here; writing nullable values requires the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("client")
        fedContextAdapter.toJson(writer, value_.client)
        writer.name("events")
        listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
