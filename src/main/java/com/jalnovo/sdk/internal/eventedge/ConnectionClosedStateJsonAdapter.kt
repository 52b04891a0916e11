/*
 * Reads and writes ConnectionClosedState as a JSON object with one envelopes field, a map from
 * string keys to lists of QueueReadyMessage that a nested Moshi adapter handles. fromJson records
 * in a bit mask whether envelopes appeared. When it did, fromJson builds the object directly;
 * otherwise it goes through a cached reflective constructor that applies the property's default.
 * toJson always writes the field.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConnectionClosedStateJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionClosedState>() {
    /**
     * Index 0 of these options is envelopes; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("envelopes")
    private val mapOfStringListOfQueueReadyMessageAdapter: JsonAdapter<Map<String, List<QueueReadyMessage>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Types.newParameterizedType(List::class.java,
            QueueReadyMessage::class.java)), kotlin.collections.emptySet(), "envelopes")

    @Volatile
    private var constructorRef: Constructor<ConnectionClosedState>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ConnectionClosedState").append(')') }

    public override fun fromJson(reader: JsonReader): ConnectionClosedState {
        var envelopes: Map<String, List<QueueReadyMessage>>? = null
        // All bits start set; bit 0 stands for envelopes and stays set while the field is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as a missing field.
                    envelopes = mapOfStringListOfQueueReadyMessageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("envelopes", "envelopes", reader)
                    // Clear the bit of the defaulted envelopes parameter: it was present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Once envelopes is read the mask is exactly 0xfffffffe, since -1 and 0xfffffffe gives -2;
        // a missing field leaves -1 and takes the else branch.
        if (mask0 == 0xfffffffe.toInt()) {
            return ConnectionClosedState(
                    envelopes = envelopes as Map<String, List<QueueReadyMessage>>
            )
        } else {
            // Missing envelopes: let the synthetic default constructor fill it in.
            val localConstructor: Constructor<ConnectionClosedState> = this.constructorRef ?:
                    ConnectionClosedState::class.java.getDeclaredConstructor(Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask with bit 0 still set tells the constructor to use its default for the null
            // envelopes; the trailing null fills the marker parameter.
            return localConstructor.newInstance(envelopes, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConnectionClosedState?) {
        if (value_ == null) {
            // Null values must be handled by wrapping in nullSafe(); this adapter only writes
            // present objects.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("envelopes")
        mapOfStringListOfQueueReadyMessageAdapter.toJson(writer, value_.envelopes)
        writer.endObject()
    }
}
