package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPoint
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads an insertion point as its concrete type: an object with a "duration" is an SSAI point,
 * any other an SGAI point. Writing hands each point to the adapter of its own type.
 */
internal class InsertionPointAdapter(
    private val moshi: Moshi,
    private val factory: JsonAdapter.Factory,
    private val annotations: Set<Annotation>
) : JsonAdapter<InsertionPoint>() {

    private val ssaiAdapter: JsonAdapter<SsaiVodInsertionPoint> by lazy {
        moshi.nextAdapter(factory, SsaiVodInsertionPoint::class.java, annotations)
    }

    private val sgaiAdapter: JsonAdapter<SgaiVodInsertionPoint> by lazy {
        moshi.nextAdapter(factory, SgaiVodInsertionPoint::class.java, annotations)
    }

    override fun fromJson(reader: JsonReader): InsertionPoint? {
        // The peeked reader looks ahead without consuming, so the chosen adapter reads the whole
        // object from the original reader.
        var isSsai = false
        reader.peekJson().use { peeked ->
            peeked.beginObject()
            while (peeked.hasNext()) {
                if (peeked.nextName() == "duration") {
                    isSsai = true
                    break
                }
                peeked.skipValue()
            }
        }
        return if (isSsai) ssaiAdapter.fromJson(reader) else sgaiAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: InsertionPoint?) {
        when (value) {
            null -> writer.nullValue()
            is SsaiVodInsertionPoint -> ssaiAdapter.toJson(writer, value)
            is SgaiVodInsertionPoint -> sgaiAdapter.toJson(writer, value)
        }
    }
}
