/*
 * Converts MediaThumbnailLink to and from JSON. While reading, fromJson clears one bit of mask0
 * for each known key it sees, then chooses the primary constructor when all four keys were read.
 * Otherwise it uses a constructor found by reflection that takes the mask and fills in defaults.
 * That constructor is cached in a volatile field that all calls share. toJson always writes the
 * four names in a fixed order.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes MediaThumbnailLink.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class MediaThumbnailLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaThumbnailLink>() {
    /**
     * Branch n clears bit 1 shl n in mask0, so this order ties each name to its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href", "rel", "method", "headers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rel")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "headers")

    /**
     * Volatile, so a constructor stored by one thread is seen by other threads without locking.
     */
    @Volatile
    private var constructorRef: Constructor<MediaThumbnailLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaThumbnailLink)"

    override fun fromJson(reader: JsonReader): MediaThumbnailLink {
        var href: String? = null
        var rel: String? = null
        var method: String? = null
        var headers: Map<String, String>? = null
        // mask0 starts with every bit set, and each known key clears its own bit; a set bit in the
        // low four marks a property that takes its default. For example, reading only href and rel
        // gives -1 and not 1 and not 2, which is -4, so method becomes "GET" and headers null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The bit is cleared even for a JSON null, so an explicit null is kept as
                    // null.
                    href = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // rel and method share one non-null adapter and reject a JSON null.
                    rel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rel", "rel", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    headers = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -16) {
            // -16 is -1 with bits 0x1 to 0x8 cleared (0xFFFFFFF0); reaching here means rel and
            // method were read as non-null, so the casts hold.
            @Suppress("UNCHECKED_CAST")
            return MediaThumbnailLink(
                href = href,
                rel = rel as String,
                method = method as String,
                headers = headers
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<MediaThumbnailLink> = this.constructorRef
                ?: MediaThumbnailLink::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: the four values, then mask0, then null for
            // the marker. A local left null for an absent key is ignored because its bit is still
            // set. Reflection wraps any constructor exception in InvocationTargetException.
            return localConstructor.newInstance(
                href,
                rel,
                method,
                headers,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaThumbnailLink?) {
        if (value_ == null) {
            // Wrapping this adapter with nullSafe() writes a JSON null instead of throwing.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        // With a writer that does not serialize nulls, a null href or headers drops its pair.
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("rel")
        stringAdapter.toJson(writer, value_.rel)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("headers")
        nullableMapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
