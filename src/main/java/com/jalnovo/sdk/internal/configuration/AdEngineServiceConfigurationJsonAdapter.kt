/*
 * Converts between a JSON object and an AdEngineServiceConfiguration. The reading loop dispatches
 * each key by its index in options, reads client and extras with their own adapters and records
 * each key seen by clearing a bit in mask0. After the loop, the mask chooses between the primary
 * constructor and the one that fills defaults. Writing emits client and then extras, with nothing
 * left out.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AdEngineServiceConfiguration.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class AdEngineServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AdEngineServiceConfiguration>() {
    /**
     * The order here fixes the indices that the when in fromJson matches: client is 0 and extras
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    /**
     * Volatile makes a cached constructor visible across threads without locking.
     */
    @Volatile
    private var constructorRef: Constructor<AdEngineServiceConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdEngineServiceConfiguration)"

    override fun fromJson(reader: JsonReader): AdEngineServiceConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        // Starts with every bit set, meaning nothing has been read yet; bits 0 and 1 track client
        // and extras.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    // From -1, clearing bit 0 gives -2; once extras also clears bit 1 the mask is
                    // -4.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Keys outside options are discarded together with their values, so extra
                    // fields in the JSON do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return AdEngineServiceConfiguration(
                client = client as DefaultServiceClientDefinition,
                extras = extras as NullServiceExtras
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<AdEngineServiceConfiguration> = this.constructorRef
                ?: AdEngineServiceConfiguration::class.java.getDeclaredConstructor(
                    DefaultServiceClientDefinition::class.java,
                    NullServiceExtras::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For example, reading only client gives mask0 = -2, so bit 1 is still set and extras
            // takes its constructor default while client keeps the parsed value; the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                client,
                extras,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdEngineServiceConfiguration?) {
        // Only non-null values are accepted here, and nullSafe() is the way to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are not left out, so every output object carries both client and extras.
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
