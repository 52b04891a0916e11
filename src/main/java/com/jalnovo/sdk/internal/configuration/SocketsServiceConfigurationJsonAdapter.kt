/*
 * Turns JSON into SocketsServiceConfiguration and back by handing the "client" and "extras"
 * objects to their own adapters and reading "disabled" as a primitive boolean. fromJson clears one
 * bit of mask0 per key it reads. It then builds the result with the primary constructor when all
 * three keys were present, or with the cached masked constructor so that missing keys take their
 * Kotlin defaults. toJson writes client, extras and disabled in that order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SocketsServiceConfiguration.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class SocketsServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SocketsServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras", "disabled")

    /**
     * Nested objects are parsed by these adapters, so their own rules for missing keys and nulls
     * apply inside "client" and "extras".
     */
    private val socketClientConfigurationAdapter: JsonAdapter<SocketClientConfiguration> = moshi.adapter(SocketClientConfiguration::class.java, emptySet(), "client")

    private val socketsExtrasAdapter: JsonAdapter<SocketsExtras> = moshi.adapter(SocketsExtras::class.java, emptySet(), "extras")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    @Volatile
    private var constructorRef: Constructor<SocketsServiceConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocketsServiceConfiguration)"

    /**
     * Example: an object holding only "disabled": true clears bit 2, leaving mask0 at -1 and not 4
     * = -5. client and extras then come from SocketClientConfiguration() and SocketsExtras(),
     * while disabled is true. An empty object leaves -1, so every property takes its default.
     */
    override fun fromJson(reader: JsonReader): SocketsServiceConfiguration {
        var client: SocketClientConfiguration? = null
        var extras: SocketsExtras? = null
        // Starts at false rather than null because the masked constructor's disabled parameter is
        // a primitive boolean. When the key is absent, this value is passed but the default is
        // used.
        var disabled: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = socketClientConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    extras = socketsExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // The exception from Util.unexpectedNull names the property and the reader's
                    // path, so a bad configuration points to the exact key.
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return SocketsServiceConfiguration(
                client = client as SocketClientConfiguration,
                extras = extras as SocketsExtras,
                disabled = disabled as Boolean
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<SocketsServiceConfiguration> = this.constructorRef
                ?: SocketsServiceConfiguration::class.java.getDeclaredConstructor(
                    SocketClientConfiguration::class.java,
                    SocketsExtras::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Argument order must match the parameter types given to getDeclaredConstructor above:
            // client, extras, disabled, mask, marker.
            return localConstructor.newInstance(
                client,
                extras,
                disabled,
                mask0,
                null
            )
        }
    }

    /**
     * All three keys are always written, so disabled appears as false even when the input never
     * had it.
     */
    override fun toJson(writer: JsonWriter, value_: SocketsServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        socketClientConfigurationAdapter.toJson(writer, value_.client)
        writer.name("extras")
        socketsExtrasAdapter.toJson(writer, value_.extras)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.endObject()
    }
}
