/*
 * Converts DrmDataReceivedInPlaylist to and from JSON with Moshi. fromJson reads keys in any order
 * into locals, while a bitmask records which defaulted fields were read. It then builds the object
 * directly, or through the Kotlin synthetic defaults constructor cached in constructorRef. toJson
 * writes all four fields in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrmDataReceivedInPlaylistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmDataReceivedInPlaylist>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * when branches in fromJson; unlisted names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId",
            "offline",
            "serverRequest",
            "drmKeyId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    /**
     * Primitive boolean adapter; a JSON null for offline still comes back as null, which fromJson
     * rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "offline")

    private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
            moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    @Volatile
    private var constructorRef: Constructor<DrmDataReceivedInPlaylist>? = null

    /**
     * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DrmDataReceivedInPlaylist").append(')')
    }

    override fun fromJson(reader: JsonReader): DrmDataReceivedInPlaylist? {
        var playbackSessionId: String? = null
        var offline: Boolean? = null
        var serverRequest: ServerRequest? = null
        var drmKeyId: String? = null
        // A set bit tells the synthetic constructor to use the default at that parameter position;
        // all bits start set, and reading a defaulted key clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                // An explicit null throws here; a missing key is caught only when the object is
                // built.
                1 -> offline = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offline", "offline", reader)
                2 -> {
                    serverRequest = nullableServerRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    drmKeyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 2 and 3 of -1, giving 0xfffffff3. If only serverRequest
        // was read, mask0 is 0xfffffffb, bit 3 stays set, and the reflective path lets drmKeyId
        // default to null.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DrmDataReceivedInPlaylist(
                    playbackSessionId = playbackSessionId,
                    offline = offline ?: throw Util.missingProperty("offline", "offline",
                            reader),
                    serverRequest = serverRequest,
                    drmKeyId = drmKeyId)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DrmDataReceivedInPlaylist> =
                    this.constructorRef ?: 
            DrmDataReceivedInPlaylist::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, ServerRequest::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the four fields, the mask, then null for
            // the marker parameter.
            localConstructor.newInstance(
                    playbackSessionId,
                    offline ?: throw Util.missingProperty("offline", "offline",
                            reader),
                    serverRequest,
                    drmKeyId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Keys are written in declaration order, with null fields passed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: DrmDataReceivedInPlaylist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("offline")
        booleanAdapter.toJson(writer, value_.offline)
        writer.name("serverRequest")
        nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
        writer.name("drmKeyId")
        nullableStringAdapter.toJson(writer, value_.drmKeyId)
        writer.endObject()
    }
}
