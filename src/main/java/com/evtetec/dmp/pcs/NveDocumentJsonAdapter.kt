/*
 * Reads and writes an NveDocument from a JSON object with the keys playlist, ads and buffer. The
 * options table maps them to indexes 0, 1 and 2, and each is parsed by a dedicated adapter from
 * Moshi. Playlist may be null or absent. Ads and buffer throw on an explicit null during parsing
 * and on absence after the closing brace. Writing always emits all three keys in that fixed order.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NveDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<NveDocument>() {

    private val options: JsonReader.Options = JsonReader.Options.of("playlist", "ads", "buffer")

    private val nullablePlaylistAdapter: JsonAdapter<Playlist?> = moshi.adapter(
        Playlist::class.java, emptySet(), "playlist"
    )

    private val adsAdapter: JsonAdapter<Ads> = moshi.adapter(
        Ads::class.java, emptySet(), "ads"
    )

    private val bufferAdapter: JsonAdapter<Buffer> = moshi.adapter(
        Buffer::class.java, emptySet(), "buffer"
    )

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(NveDocument)": 21 + 11 + 1.
        return buildString(33) { append("GeneratedJsonAdapter(").append("NveDocument").append(')') }
    }

    override fun fromJson(reader: JsonReader): NveDocument {
        var playlist: Playlist? = null
        var ads: Ads? = null
        var buffer: Buffer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playlist = nullablePlaylistAdapter.fromJson(reader)
                // The Ads and Buffer adapters each enforce their own required keys, so a malformed
                // nested object fails inside that call.
                1 -> ads = adsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ads", "ads", reader
                )
                2 -> buffer = bufferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buffer", "buffer", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so keys may arrive in any order. For
        // an object holding only "buffer", the ads check runs first and throws.
        reader.endObject()
        return NveDocument(
            playlist = playlist,
            ads = ads ?: throw Util.missingProperty(
                "ads", "ads", reader
            ),
            buffer = buffer ?: throw Util.missingProperty(
                "buffer", "buffer", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NveDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlist")
        nullablePlaylistAdapter.toJson(writer, value_.playlist)
        writer.name("ads")
        adsAdapter.toJson(writer, value_.ads)
        writer.name("buffer")
        bufferAdapter.toJson(writer, value_.buffer)
        writer.endObject()
    }
}
