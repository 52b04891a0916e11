/*
 * Converts MisConfigEvent to and from JSON objects with Moshi, using the six property names as
 * JSON keys. Reading matches each key to an index in a fixed options table and stores values in
 * nullable locals. It skips unknown keys and, once the object ends, requires all six fields to be
 * present. Writing emits every field in declaration order and rejects a null event.
 */
package com.fentatia.player.misconfig

import com.fentatia.player.stream.config.DeviceProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MisConfigEventJsonAdapter(moshi: Moshi) : JsonAdapter<MisConfigEvent>() {
    /**
     * The order of these names defines the indices that selectName returns in fromJson. Reordering
     * them without renumbering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeStamp", "mismatchedProperty", "btmpProperty",
        "clientProperty", "btmpMatchedIndicies", "deviceProperties"
    )

    /**
     * A single String adapter serves all five string fields; the trailing argument only labels a
     * property for Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "timeStamp"
    )

    private val devicePropertiesAdapter: JsonAdapter<DeviceProperties> = moshi.adapter(
        DeviceProperties::class.java, emptySet(),
        "deviceProperties"
    )

    /**
     * Yields the text GeneratedJsonAdapter(MisConfigEvent).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MisConfigEvent").append(')')
    }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key present
     * with a JSON null throws unexpectedNull immediately, while a key that never appears throws
     * missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): MisConfigEvent {
        reader.beginObject()

        var timeStamp: String? = null
        var mismatchedProperty: String? = null
        var btmpProperty: String? = null
        var clientProperty: String? = null
        var btmpMatchedIndicies: String? = null
        var deviceProperties: DeviceProperties? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    timeStamp = stringAdapter.fromJson(reader)
                    // A JSON null decodes to Kotlin null here, and rejecting it at once reports
                    // the failure at the reader's current position.
                    if (timeStamp == null) {
                        throw Util.unexpectedNull(
                            "timeStamp", "timeStamp",
                            reader
                        )
                    }
                }

                1 -> {
                    mismatchedProperty = stringAdapter.fromJson(reader)
                    if (mismatchedProperty == null) {
                        throw Util.unexpectedNull(
                            "mismatchedProperty", "mismatchedProperty",
                            reader
                        )
                    }
                }

                2 -> {
                    btmpProperty = stringAdapter.fromJson(reader)
                    if (btmpProperty == null) {
                        throw Util.unexpectedNull(
                            "btmpProperty", "btmpProperty",
                            reader
                        )
                    }
                }

                3 -> {
                    clientProperty = stringAdapter.fromJson(reader)
                    if (clientProperty == null) {
                        throw Util.unexpectedNull(
                            "clientProperty", "clientProperty",
                            reader
                        )
                    }
                }

                4 -> {
                    btmpMatchedIndicies = stringAdapter.fromJson(reader)
                    if (btmpMatchedIndicies == null) {
                        throw Util.unexpectedNull(
                            "btmpMatchedIndicies", "btmpMatchedIndicies",
                            reader
                        )
                    }
                }

                5 -> {
                    deviceProperties = devicePropertiesAdapter.fromJson(reader)
                    if (deviceProperties == null) {
                        throw Util.unexpectedNull(
                            "deviceProperties", "deviceProperties",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // Presence can only be judged after the whole object is read, because keys may come in any
        // order. For example, input lacking clientProperty passes the loop and fails here with
        // missingProperty for clientProperty.
        if (timeStamp == null) {
            throw Util.missingProperty("timeStamp", "timeStamp", reader)
        }
        if (mismatchedProperty == null) {
            throw Util.missingProperty("mismatchedProperty", "mismatchedProperty", reader)
        }
        if (btmpProperty == null) {
            throw Util.missingProperty("btmpProperty", "btmpProperty", reader)
        }
        if (clientProperty == null) {
            throw Util.missingProperty("clientProperty", "clientProperty", reader)
        }
        if (btmpMatchedIndicies == null) {
            throw Util.missingProperty("btmpMatchedIndicies", "btmpMatchedIndicies", reader)
        }
        if (deviceProperties == null) {
            throw Util.missingProperty("deviceProperties", "deviceProperties", reader)
        }

        // The checks above smart-cast every local to non-null, so the constructor receives all six
        // values.
        return MisConfigEvent(
            timeStamp,
            mismatchedProperty,
            btmpProperty,
            clientProperty,
            btmpMatchedIndicies,
            deviceProperties
        )
    }

    /**
     * Uses the same key names that fromJson reads, so output from this method reads back through
     * this adapter into an equal event.
     */
    override fun toJson(writer: JsonWriter, value: MisConfigEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("timeStamp")
        stringAdapter.toJson(writer, value.timeStamp)

        writer.name("mismatchedProperty")
        stringAdapter.toJson(writer, value.mismatchedProperty)

        writer.name("btmpProperty")
        stringAdapter.toJson(writer, value.btmpProperty)

        writer.name("clientProperty")
        stringAdapter.toJson(writer, value.clientProperty)

        writer.name("btmpMatchedIndicies")
        stringAdapter.toJson(writer, value.btmpMatchedIndicies)

        writer.name("deviceProperties")
        devicePropertiesAdapter.toJson(writer, value.deviceProperties)

        writer.endObject()
    }
}
