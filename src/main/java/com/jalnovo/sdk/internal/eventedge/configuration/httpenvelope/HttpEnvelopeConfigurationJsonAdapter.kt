/*
 * Reads and writes a HttpEnvelopeConfiguration as a JSON object with the keys "client" and
 * "extras", and hands each value to the Moshi adapter for its type. fromJson records which keys it
 * has seen in a bit mask. When both keys were read it calls the plain constructor; when a key was
 * missing it calls a default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes both keys every time, in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpEnvelopeConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<HttpEnvelopeConfiguration>() {
    /**
     * The position of each key in this list is what selectName returns: 0 for "client" and 1 for
     * "extras". The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val httpEnvelopeClientConfigurationAdapter: JsonAdapter<HttpEnvelopeClientConfiguration> =
        moshi.adapter(
            HttpEnvelopeClientConfiguration::class.java,
            emptySet(),
            "client",
        )

    private val httpEnvelopeManagerExtrasAdapter: JsonAdapter<HttpEnvelopeManagerExtras> =
        moshi.adapter(
            HttpEnvelopeManagerExtras::class.java,
            emptySet(),
            "extras",
        )

    /**
     * Returns "GeneratedJsonAdapter(HttpEnvelopeConfiguration)". The 47 is only the builder's
     * starting capacity.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("HttpEnvelopeConfiguration")
            append(')')
        }

    override fun fromJson(reader: JsonReader): HttpEnvelopeConfiguration {
        var client: HttpEnvelopeClientConfiguration? = null
        var extras: HttpEnvelopeManagerExtras? = null
        // The mask starts with every bit set. Bit 0 is cleared when "client" is read and bit 1
        // when "extras" is read, so a bit that is still set marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra fields in
                    // the JSON do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    client = httpEnvelopeClientConfigurationAdapter.fromJson(reader)
                    if (client == null) {
                        // A JSON null for a required key throws here, before it can reach the
                        // non-null constructor.
                        throw Util.unexpectedNull("client", "client", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    extras = httpEnvelopeManagerExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw Util.unexpectedNull("extras", "extras", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no default values are needed.
        if (mask0 == -4) {
            return HttpEnvelopeConfiguration(client as HttpEnvelopeClientConfiguration, extras as HttpEnvelopeManagerExtras)
        } else {
            // Example: if only "client" is present, the mask is -1 and not 1, which is -2 rather
            // than -4, so this branch runs. Bit 1 is still set, which tells the constructor to use
            // the default for extras. The lookup is cached, and because the field is volatile, a
            // concurrent call can at worst repeat the lookup.
            val localConstructor: Constructor<HttpEnvelopeConfiguration> = this.constructorRef ?:
                HttpEnvelopeConfiguration::class.java.getDeclaredConstructor(HttpEnvelopeClientConfiguration::class.java, HttpEnvelopeManagerExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 fills the int slot that selects which parameters get defaults. The trailing
            // null fills the marker parameter that the reflected signature requires.
            return localConstructor.newInstance(client, extras, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpEnvelopeConfiguration?) {
        if (value_ == null) {
            // Null values are rejected. Callers that need to write JSON null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        httpEnvelopeClientConfigurationAdapter.toJson(writer, value_.client)
        writer.name("extras")
        httpEnvelopeManagerExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    /**
     * Holds the default-argument constructor once fromJson has first needed it.
     */
    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeConfiguration>? = null
}
