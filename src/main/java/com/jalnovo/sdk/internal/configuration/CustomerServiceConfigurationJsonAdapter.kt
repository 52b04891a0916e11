/*
 * Moshi adapter that reads and writes CustomerServiceConfiguration as a JSON object with "client"
 * and "extras" keys, delegating each value to its own adapter. While reading, fromJson clears one
 * bit in a mask per key found. If both keys were found it calls the primary constructor. Otherwise
 * it calls a reflective defaults constructor that takes the mask, and caches that constructor in a
 * volatile field. toJson writes both keys in the same order.
 */
package com.jalnovo.sdk.internal.configuration

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerServiceConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerServiceConfiguration>() {
    /**
     * The order of these names fixes the indices that selectName returns below: 0 is "client" and
     * 1 is "extras".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> = moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<CustomerServiceConfiguration>? = null

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(50, "GeneratedJsonAdapter(CustomerServiceConfiguration)", "toString(...)")

    override fun fromJson(reader: JsonReader): CustomerServiceConfiguration {
        var result0: DefaultServiceClientDefinition? = null
        var result1: NullServiceExtras? = null
        // Starts with all bits set; bit 0 is cleared when "client" is read and bit 1 when "extras"
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a present key throws instead of falling back to the default.
                    result0 = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    result1 = nullServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their values so that parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == -4) {
            // When both keys are read, -1 and ~1 and ~2 gives -4, so both casts succeed.
            CustomerServiceConfiguration(
                result0 as DefaultServiceClientDefinition,
                result1 as NullServiceExtras
            )
        } else {
            // The lookup happens only when a key is missing, and the result is reused on later
            // calls.
            val localConstructor: Constructor<CustomerServiceConfiguration> = constructorRef ?: CustomerServiceConfiguration::class.java.getDeclaredConstructor(DefaultServiceClientDefinition::class.java, NullServiceExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // With only "client" read, the mask is -2; the set bit 1 marks extras as unset, and
            // its null argument is passed in its place.
            localConstructor.newInstance(
                result0,
                result1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerServiceConfiguration?) {
        if (value_ == null) {
            // Null values are rejected here, not written as JSON null.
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
