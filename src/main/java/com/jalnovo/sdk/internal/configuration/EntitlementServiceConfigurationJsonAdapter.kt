/*
 * Maps JSON to and from EntitlementServiceConfiguration, which has a client object and an extras
 * object. Reading walks the object's keys and parses each known key with its own delegate adapter.
 * It clears one bit in an int mask for each key it finds. A full mask goes to the plain
 * constructor, and a partial one goes to the Kotlin defaults constructor, which is looked up by
 * reflection once and then cached. Writing always emits both keys in a fixed order.
 */
package com.jalnovo.sdk.internal.configuration

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EntitlementServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EntitlementServiceConfiguration>() {
    /**
     * The index of each name here is the value that selectName returns and the when branch
     * matches: 0 is client and 1 is extras.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter(
        DefaultServiceClientDefinition::class.java,
        emptySet(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(
        NullServiceExtras::class.java,
        emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<EntitlementServiceConfiguration>? = null

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(53, "GeneratedJsonAdapter(EntitlementServiceConfiguration)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): EntitlementServiceConfiguration {
        return reader.beginObject().run {
            var client: DefaultServiceClientDefinition? = null
            var extras: NullServiceExtras? = null
            // Starting at -1 sets every bit; each key found clears its own bit, so a bit still set
            // marks a parameter that takes its Kotlin default.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // Unknown keys are skipped with their values rather than rejected.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        client = defaultServiceClientDefinitionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("client", "client", reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        extras = nullServiceExtrasAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("extras", "extras", reader)
                        mask0 = mask0 and 2.inv()
                    }
                }
            }
            reader.endObject()
            // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys were
            // read.
            if (mask0 == -4) EntitlementServiceConfiguration(client as DefaultServiceClientDefinition, extras as NullServiceExtras)
            else {
                // For example, if only client is present, the mask is -3, so bit 1 stays set and
                // the synthetic constructor uses the default extras.
                val ref = constructorRef ?: EntitlementServiceConfiguration::class.java.getDeclaredConstructor(DefaultServiceClientDefinition::class.java, NullServiceExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                ref.newInstance(client, extras, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EntitlementServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
