/*
 * Reads and writes FlexServiceConfiguration as a JSON object with "client" and "extras" members,
 * each handled by the adapter Moshi supplies for its type. fromJson records in a bit mask which
 * members arrived. When both arrived, it calls the primary constructor. Otherwise it calls the
 * Kotlin default-argument constructor, which is found by reflection once and cached in
 * constructorRef. toJson always writes both members, client first.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexServiceConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<FlexServiceConfiguration>() {
    /**
     * selectName returns the position of a matched name in this list: 0 for "client", 1 for
     * "extras", or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val flexServiceClientDefinitionAdapter:
            JsonAdapter<FlexServiceClientDefinition> = moshi.adapter(
        FlexServiceClientDefinition::class.java, emptySet(), "client"
    )

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(
        NullServiceExtras::class.java, emptySet(), "extras"
    )

    /**
     * Set by whichever thread first needs the default-argument constructor. Two threads may both
     * look it up, and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FlexServiceConfiguration>? = null

    override fun toString(): String {
        // 46 is the exact output length: 21 for "GeneratedJsonAdapter(", 24 for the type name and
        // 1 for the closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("FlexServiceConfiguration").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): FlexServiceConfiguration {
        var clientDefinition: FlexServiceClientDefinition? = null
        var serviceExtras: NullServiceExtras? = null
        // All bits start set. Bit 0 is cleared when "client" is read and bit 1 when "extras" is
        // read, so a bit still set marks a parameter the constructor must default.
        var mask = -1
        reader.beginObject()
        val jsonReader = reader
        while (jsonReader.hasNext()) {
            val index = jsonReader.selectName(options)
            when (index) {
                -1 -> {
                    // An unrecognised member is dropped together with its whole value, nested or
                    // not, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the name repeats, the later value replaces the earlier one.
                    clientDefinition = flexServiceClientDefinitionAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than treated as absent;
                    // "extras" below follows the same rule.
                    if (clientDefinition == null) {
                        throw Util.unexpectedNull("client", "client", jsonReader)
                    }

                    mask = mask and 1.inv()
                }
                1 -> {
                    serviceExtras = nullServiceExtrasAdapter.fromJson(reader)
                    if (serviceExtras == null) {
                        throw Util.unexpectedNull("extras", "extras", jsonReader)
                    }

                    mask = mask and 2.inv()
                }
            }
        }

        jsonReader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both members were present. With only "client" the
        // mask is -2, which leaves bit 1 set so "extras" is defaulted.
        if (mask == -4) {
            return FlexServiceConfiguration(
                clientDefinition as FlexServiceClientDefinition,
                serviceExtras as NullServiceExtras
            )
        } else {
            // Some properties were absent: go through the synthetic constructor that applies defaults.
            var constructor: Constructor<FlexServiceConfiguration>? = this.constructorRef
            if (constructor == null) {
                // The parameter list matches the Kotlin synthetic constructor: the real
                // parameters, then an int mask, then a DefaultConstructorMarker.
                constructor = FlexServiceConfiguration::class.java.getDeclaredConstructor(
                    FlexServiceClientDefinition::class.java,
                    NullServiceExtras::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            // Absent members are passed as null, and the trailing null fills the marker slot.
            val result = constructor!!.newInstance(clientDefinition, serviceExtras, mask, null) as FlexServiceConfiguration
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: FlexServiceConfiguration?) {
        val value = if (value_ != null) {
            value_
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("client")
        flexServiceClientDefinitionAdapter.toJson(writer, value.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }
}
