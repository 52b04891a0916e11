package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.SsaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SsaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads Ssai VOD insertion point content as its concrete type by its "type": AUXILIARY_CONTENT is
 * auxiliary content, every other type ad service content; an object without a type reads as null.
 * Writing hands each content to the adapter of its own type.
 */
internal class SsaiVodInsertionPointContentAdapter(
    private val moshi: Moshi,
    private val factory: JsonAdapter.Factory,
    private val annotations: Set<Annotation>
) : JsonAdapter<SsaiVodInsertionPointContent>() {

    private val auxiliaryAdapter: JsonAdapter<SsaiVodAuxiliaryInsertionPointContent> by lazy {
        moshi.nextAdapter(factory, SsaiVodAuxiliaryInsertionPointContent::class.java, annotations)
    }

    private val adServiceAdapter: JsonAdapter<SsaiVodAdServiceInsertionPointContent> by lazy {
        moshi.nextAdapter(factory, SsaiVodAdServiceInsertionPointContent::class.java, annotations)
    }

    override fun fromJson(reader: JsonReader): SsaiVodInsertionPointContent? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // The peeked reader looks ahead without consuming, so the chosen adapter reads the whole
        // object from the original reader.
        var type: InsertionPointContentType? = null
        reader.peekJson().use { peeked ->
            peeked.beginObject()
            while (peeked.hasNext()) {
                if (peeked.nextName() == "type") {
                    // A type with no matching constant throws IllegalArgumentException.
                    type = InsertionPointContentType.valueOf(peeked.nextString())
                    break
                }
                peeked.skipValue()
            }
        }
        return when (type) {
            null -> {
                reader.skipValue()
                null
            }
            InsertionPointContentType.AUXILIARY_CONTENT -> auxiliaryAdapter.fromJson(reader)
            else -> adServiceAdapter.fromJson(reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: SsaiVodInsertionPointContent?) {
        when (value) {
            is SsaiVodAuxiliaryInsertionPointContent -> auxiliaryAdapter.toJson(writer, value)
            is SsaiVodAdServiceInsertionPointContent -> adServiceAdapter.toJson(writer, value)
            else -> writer.nullValue()
        }
    }
}
