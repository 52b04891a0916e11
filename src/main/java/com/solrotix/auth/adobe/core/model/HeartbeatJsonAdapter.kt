/*
 * Reads and writes Heartbeat JSON for Moshi by hand. fromJson scans the object's keys, records in
 * a bit mask which fields were present, then builds the object either directly or through Kotlin's
 * synthetic defaults constructor, which is cached after the first lookup. toJson writes both
 * fields unconditionally.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HeartbeatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Heartbeat>() {
    /**
     * The index in this list is what selectName returns: 0 is initialDelay, 1 is interval.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("initialDelay", "interval")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "initialDelay")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Heartbeat>? = null

    override fun fromJson(reader: JsonReader): Heartbeat {
        var initialDelay: Int? = 0
        var interval: Int? = 0
        // Each set bit marks a parameter still using its default; reading field n clears bit n.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected, not treated as absent.
                    initialDelay = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("initialDelay", "initialDelay", reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    interval = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("interval", "interval", reader)
                    _mask0 = _mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys appeared.
        return if (_mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Heartbeat(
                initialDelay = initialDelay!!,
                interval = interval!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then copy in all values from
            // the mask.
            val localConstructor: Constructor<Heartbeat> = this.constructorRef ?:
            Heartbeat::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: reading only "interval" leaves mask 0xfffffffd, so bit 0 tells the
            // constructor to default initialDelay to 0; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                initialDelay,
                interval,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Heartbeat?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initialDelay")
        intAdapter.toJson(writer, `value`.initialDelay)
        writer.name("interval")
        intAdapter.toJson(writer, `value`.interval)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Heartbeat)") }
}
