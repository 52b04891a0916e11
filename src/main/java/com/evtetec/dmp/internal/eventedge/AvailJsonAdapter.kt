/*
 * Converts Avail to and from JSON with Moshi, using a bitmask of which keys were read. Each of the
 * three keys maps to one bit. Any key left unread sends construction through the reflective
 * defaults constructor, which is cached in constructorRef. toJson writes id, version and
 * rights_hash in that order.
 */
package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AvailJsonAdapter(moshi: Moshi) : JsonAdapter<Avail>() {
    /**
     * Indices 0, 1 and 2 from this list must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "version", "rights_hash")

    /**
     * Shared by id and rights_hash; either one holding JSON null throws rather than storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "version")

    override fun fromJson(reader: JsonReader): Avail {
        // One bit per parameter; a bit is cleared once its value has been read
        var mask = -1
        var id: String? = null
        // Also opens the JSON object
        var version: Int? = reader.readIntOrDefault("reader", 0)
        var rightsHash: String? = null
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. Unmatched names come back as -1.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("id",
                        "id", reader)
                    mask = mask and 0b0001.inv()
                }
                1 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.missingProperty("version",
                        "version", reader)
                    mask = mask and 0b0010.inv()
                }
                2 -> {
                    rightsHash = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("rightsHash",
                        "rights_hash", reader)
                    mask = mask and 0b0100.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0b1000 is -8, which is -1 with the low three bits cleared. JSON holding only id and
        // rights_hash gives -6 and takes the reflective branch.
        return if (mask == -0b1000) {
            // Standard constructor call if all parameters are normally accessible without mask
            Avail(
                id = id!!,
                version = version!!,
                rightsHash = rightsHash!!,
            )
        } else {
            // When parameters needed to be optional, call the generated constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Avail> = this.constructorRef ?: Avail::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // With the version bit (0b0010) still set, the defaults constructor substitutes
            // Avail's declared -1, whatever value was read before the loop.
            localConstructor.newInstance(
                id,
                version,
                rightsHash,
                mask,
                null,
            )
        }
    }

    override fun toString(): String {
        // 27 is 21 for the prefix, 5 for Avail and 1 for the parenthesis.
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter(").append("Avail").append(')')
        return sb.toString()
    }

    /**
     * Defaults are written like any other value, so an Avail built from an object without a
     * version key serializes with version -1.
     */
    override fun toJson(writer: JsonWriter, value_: Avail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("rights_hash")
        stringAdapter.toJson(writer, value_.rightsHash)
        writer.endObject()
    }

    /**
     * Cached after the first lookup; volatile so a write on one thread is visible to fromJson
     * calls on others.
     */
    @Volatile
    private var constructorRef: Constructor<Avail>? = null
}
