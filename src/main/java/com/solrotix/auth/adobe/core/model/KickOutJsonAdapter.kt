/*
 * Moshi adapter for KickOut that maps the JSON keys limit, time and logout. fromJson clears one
 * mask bit per key found and, if all three were seen, calls the constructor; otherwise it passes
 * the mask to the cached synthetic defaults constructor so absent fields get their declared
 * defaults. toJson always writes all three keys.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KickOutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KickOut>() {
    /**
     * Option indexes 0, 1 and 2 select limit, time and logout in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "time", "logout")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "limit")

    /**
     * Boolean adapter for logout; limit and time share intAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "logout")

    /**
     * Cached after the first reflective lookup and volatile for cross-thread visibility.
     */
    @Volatile
    private var constructorRef: Constructor<KickOut>? = null

    override fun fromJson(reader: JsonReader): KickOut {
        var limit: Int? = 0
        var time: Int? = 0
        var logout: Boolean? = false
        // Starts as all ones; bits 0, 1 and 2 are cleared as limit, time and logout are read.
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
                    limit = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("limit", "limit", reader)
                    _mask0 = _mask0 and 1.inv()
                }
                1 -> {
                    time = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("time", "time", reader)
                    _mask0 = _mask0 and 2.inv()
                }
                2 -> {
                    // A null for any of the three fields aborts parsing through
                    // Util.unexpectedNull instead of using the default.
                    logout = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logout", "logout", reader)
                    _mask0 = _mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is all ones with the low three bits cleared, meaning every key was present.
        return if (_mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            KickOut(
                limit = limit!!,
                time = time!!,
                logout = logout!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then copy in all values from
            // the mask.
            val localConstructor: Constructor<KickOut> = this.constructorRef ?:
            KickOut::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // Example: {"limit":3,"logout":true} leaves mask 0xfffffffa; bit 1 is still set, so
            // time falls back to 0 while limit and logout keep 3 and true.
            localConstructor.newInstance(
                limit,
                time,
                logout,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: KickOut?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, `value`.limit)
        writer.name("time")
        intAdapter.toJson(writer, `value`.time)
        writer.name("logout")
        booleanAdapter.toJson(writer, `value`.logout)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(KickOut)") }
}
