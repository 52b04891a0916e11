/*
 * Turns a JSON object into SocketsClientExtras and back. fromJson matches each key against the
 * four names in options, reads the value with the shared map adapter or the list adapter, and
 * clears that property's bit in mask0. Once the object closes, mask0 decides between the primary
 * constructor and the cached masked constructor. toJson writes the four properties in the same
 * order as options. Between calls, the adapter keeps only the reflected constructor.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SocketsClientExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class SocketsClientExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<SocketsClientExtras>() {
    /**
     * selectName returns a key's position in this list, so this order must match the case numbers
     * in fromJson and the bit each case clears (position n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("protocolHeaders", "regionalEndpointMapping", "supportedProtocols", "pairedConnectionEndpointMapping")

    /**
     * The three map properties share this one adapter because they have the same type and no
     * qualifier annotations.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "protocolHeaders")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedProtocols")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<SocketsClientExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocketsClientExtras)"

    /**
     * Bit n of mask0 stays set while property n is unread. With all four keys read, -1 loses bits
     * 0 to 3 and becomes -16. With only protocolHeaders and supportedProtocols read, it becomes -1
     * and not 1 and not 4 = -6, so the masked constructor still sees bits 1 and 3 set and gives
     * regionalEndpointMapping and pairedConnectionEndpointMapping their defaults.
     */
    override fun fromJson(reader: JsonReader): SocketsClientExtras {
        // Unread properties stay null; the masked constructor ignores any value whose bit is still
        // set.
        var protocolHeaders: Map<String, String>? = null
        var regionalEndpointMapping: Map<String, String>? = null
        var supportedProtocols: List<String>? = null
        var pairedConnectionEndpointMapping: Map<String, String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key given twice is read twice, and the later value wins; its bit is simply
                    // cleared again.
                    protocolHeaders = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protocolHeaders", "protocolHeaders", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    regionalEndpointMapping = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionalEndpointMapping", "regionalEndpointMapping", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    supportedProtocols = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportedProtocols", "supportedProtocols", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pairedConnectionEndpointMapping = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pairedConnectionEndpointMapping", "pairedConnectionEndpointMapping", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -16) {
            // These casts hold because mask0 equal to -16 means all four keys were read, and each
            // read rejects null.
            @Suppress("UNCHECKED_CAST")
            return SocketsClientExtras(
                protocolHeaders = protocolHeaders as Map<String, String>,
                regionalEndpointMapping = regionalEndpointMapping as Map<String, String>,
                supportedProtocols = supportedProtocols as List<String>,
                pairedConnectionEndpointMapping = pairedConnectionEndpointMapping as Map<String, String>
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<SocketsClientExtras> = this.constructorRef
                ?: SocketsClientExtras::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Map::class.java,
                    List::class.java,
                    Map::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter of Kotlin's default-arguments
            // constructor.
            return localConstructor.newInstance(
                protocolHeaders,
                regionalEndpointMapping,
                supportedProtocols,
                pairedConnectionEndpointMapping,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written, even one still holding its default, so a round trip emits keys
     * the input left out.
     */
    override fun toJson(writer: JsonWriter, value_: SocketsClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("protocolHeaders")
        mapOfStringStringAdapter.toJson(writer, value_.protocolHeaders)
        writer.name("regionalEndpointMapping")
        mapOfStringStringAdapter.toJson(writer, value_.regionalEndpointMapping)
        writer.name("supportedProtocols")
        listOfStringAdapter.toJson(writer, value_.supportedProtocols)
        writer.name("pairedConnectionEndpointMapping")
        mapOfStringStringAdapter.toJson(writer, value_.pairedConnectionEndpointMapping)
        writer.endObject()
    }
}
