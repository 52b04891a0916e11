/*
 * Converts SessionStream objects to and from JSON objects with five nullable string fields, using
 * Moshi. fromJson matches each name against the options table, skips unknown names, and clears one
 * bit of a mask for each field it finds. If all five fields were present it calls the primary
 * constructor directly. Otherwise it finds the constructor that takes a defaults mask once by
 * reflection, caches it, and passes the mask so absent fields get their defaults. toJson writes
 * all five names in the same order.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionStreamJsonAdapter(moshi: Moshi) : JsonAdapter<SessionStream>() {
    private val nullableStringAdapter: JsonAdapter<String?>
    private val options: JsonReader.Options

    @Volatile
    private var constructorRef: Constructor<SessionStream>? = null

    init {
        // Option indices 0 to 4 pick the branches of the `when` in fromJson, so the order of these
        // names must match those branches.
        options = JsonReader.Options.of("terminationCode", "channel", "startedAt", "deviceName", "applicationName")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "terminationCode")
    }

    override fun fromJson(reader: JsonReader): SessionStream {
        reader.beginObject()
        // Each bit still set marks a field that was absent and takes its default value
        var i = -1
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    str2 = nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    str3 = nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    str4 = nullableStringAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    str5 = nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
                4 -> {
                    str6 = nullableStringAdapter.fromJson(reader)
                    i = i and 16.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2, 4, 8 and 16 from -1 leaves -32, so every field was present. If
        // "channel" is missing, i ends as -1 minus 29, which is -30, and the reflective path runs.
        if (i == -32) {
            return SessionStream(str2, str3, str4, str5, str6)
        }
        // The lookup is cached in a volatile field, so racing threads may each do the lookup once
        // but both store the same constructor. The parameters are the five strings, the Int mask
        // and Moshi's constructor marker type.
        val constructor =
            this.constructorRef
                ?: SessionStream::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return constructor.newInstance(str2, str3, str4, str5, str6, i, null) as SessionStream
    }


    override fun toJson(
        writer: JsonWriter,
        value_: SessionStream?
    ) {
        // A null value is rejected here rather than written, so callers with nullable values must
        // use nullSafe().
        if (value_ != null) {
            writer.beginObject()
            writer.name("terminationCode")
            nullableStringAdapter.toJson(writer, value_.terminationCode)
            writer.name("channel")
            nullableStringAdapter.toJson(writer, value_.channel)
            writer.name("startedAt")
            nullableStringAdapter.toJson(writer, value_.startedAt)
            writer.name("deviceName")
            nullableStringAdapter.toJson(writer, value_.deviceName)
            writer.name("applicationName")
            nullableStringAdapter.toJson(writer, value_.applicationName)
            writer.endObject()
        } else throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return Strings.buildString(35, "GeneratedJsonAdapter(SessionStream)")
    }
}
