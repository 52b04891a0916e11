/*
 * Converts LivePodRequest to and from JSON with Moshi. On read, each name is matched against a
 * fixed option list and the value is passed to a per-type adapter. A bit mask tracks whether the
 * one defaulted parameter was present. On write, all four fields are emitted in a fixed order. The
 * reflective defaults constructor is looked up lazily and cached.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LivePodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LivePodRequest>() {
    /**
     * These option indices 0 to 3 must match the branch order in fromJson.
     */
    private val options: JsonReader.Options = kotlin.run {
        JsonReader.Options.of("avail-id", "mid-roll-index", "session-mid-roll-index", "duration-ms")
    }
    private val stringAdapter: JsonAdapter<String> =
        kotlin.run { moshi.adapter<String>(String::class.java, emptySet(), "availId") }
    /**
     * Using javaObjectType gives the boxed Integer, so a JSON null is accepted, unlike the
     * primitive-typed adapter used for sessionIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = kotlin.run {
        moshi.adapter<Int?>(
            Int::class.javaObjectType, emptySet(), "index")
    }
    private val intAdapter: JsonAdapter<Int> =
        kotlin.run { moshi.adapter<Int>(Int::class.java, emptySet(), "sessionIndex") }
    private val nullableLongAdapter: JsonAdapter<Long?> =
        kotlin.run {
            moshi.adapter<Long?>(Long::class.javaObjectType,
                                 emptySet(),
                                 "duration")
        }

    /**
     * Volatile, so a constructor cached by one thread is visible to others. Concurrent first reads
     * may each look it up, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<LivePodRequest>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LivePodRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): LivePodRequest {
        var availId: String? = null
        var index: Int? = null
        var sessionIndex: Int? = null
        var duration: Long? = null
        // Bit 3 stands for duration, the fourth parameter and the only one with a default; while
        // that bit stays set, the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for avail-id throws here. An absent key is caught after
                // the loop as a missing property.
                0 -> availId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availId",
                                                                                           "avail-id",
                                                                                           reader)
                // Both null and absence leave index null; since index has no default, it is passed
                // on as read.
                1 -> {
                    index = nullableIntAdapter.fromJson(reader)
                }
                2 -> sessionIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionIndex",
                    "session-mid-roll-index",
                    reader)
                3 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 3 records that duration-ms was present, even when its value was
                    // null.
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared equals 0xfffffff7, meaning duration was read, so the primary
        // constructor can take every value directly.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return LivePodRequest(availId ?: throw Util.missingProperty("availId",
                                                                        "avail-id",
                                                                        reader),
                                  index,
                                  sessionIndex ?: throw Util.missingProperty(
                                      "sessionIndex", "session-mid-roll-index", reader),

                                  duration)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: LivePodRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Int::class.java,
                Long::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached, so later reads that omit duration-ms skip the reflective lookup.
                this.constructorRef = it
            }
            // The mask tells the synthetic constructor to use the default for duration. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                availId ?: throw Util.missingProperty("availId", "avail-id", reader),
                index,
                sessionIndex ?: throw Util.missingProperty("sessionIndex",
                                                           "session-mid-roll-index",
                                                           reader),
                duration,
                mask0,
                null)
        }
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe. Nullable fields are
     * delegated to their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: LivePodRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avail-id")
        stringAdapter.toJson(writer, value_.availId)
        writer.name("mid-roll-index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("session-mid-roll-index")
        intAdapter.toJson(writer, value_.sessionIndex)
        writer.name("duration-ms")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
