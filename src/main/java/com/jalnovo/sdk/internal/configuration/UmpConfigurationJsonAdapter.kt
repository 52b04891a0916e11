/*
 * Reads and writes UmpConfiguration as a JSON object holding client and extras, each handled by a
 * delegate Moshi adapter built in the constructor. fromJson clears one mask bit per key it reads.
 * With both keys it calls the primary constructor; otherwise it calls a reflected synthetic
 * constructor, cached in constructorRef, that applies the data class defaults. toJson emits both
 * keys.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UmpConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<UmpConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")
    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter(
        DefaultServiceClientDefinition::class.java, emptySet(), "client")
    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(
        NullServiceExtras::class.java,
        emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<UmpConfiguration>? = null

    /**
     * 38 = 21 characters of prefix + 16 of UmpConfiguration + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(")
        .append("UmpConfiguration").append(')').toString()

    override fun fromJson(reader: JsonReader): UmpConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        // Bit 0 tracks client and bit 1 tracks extras; a bit still set at the end means that key
        // never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 0x1.inv();
                }

                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x2.inv();
                }

                -1 -> {
                    // Keys other than client and extras are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only extras clears bit 1, giving mask0 = -3 rather than -4, so client
        // falls back to DefaultServiceClientDefinition().
        if (mask0 == -4) {
            return UmpConfiguration(client = client as DefaultServiceClientDefinition,
        extras = extras as NullServiceExtras)
        } else {
            // A property was missing, so the synthetic constructor fills in its default.
            val constructorRef = this.constructorRef ?: UmpConfiguration::class.java.getDeclaredConstructor(
                DefaultServiceClientDefinition::class.java, NullServiceExtras::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // client stays null when absent. The constructor ignores that slot because its mask
            // bit is set, and the trailing null fills the marker parameter.
            return constructorRef.newInstance(
                client,
        extras,
        mask0,
        null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UmpConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }}
