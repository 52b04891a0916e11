package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.SgaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads Sgai VOD insertion point content as its concrete type by its "type": AUXILIARY_CONTENT is
 * auxiliary content, every other type ad service content; an object without a type reads as null.
 * Writing hands each content to the adapter of its own type.
 */
internal class SgaiVodInsertionPointContentAdapter(
    private val moshi: Moshi,
    private val factory: JsonAdapter.Factory,
    private val annotations: Set<Annotation>
) : JsonAdapter<SgaiVodInsertionPointContent>() {

    private val auxiliaryAdapter: JsonAdapter<SgaiVodAuxiliaryInsertionPointContent> by lazy {
        moshi.nextAdapter(factory, SgaiVodAuxiliaryInsertionPointContent::class.java, annotations)
    }

    private val adServiceAdapter: JsonAdapter<SgaiVodAdServiceInsertionPointContent> by lazy {
        moshi.nextAdapter(factory, SgaiVodAdServiceInsertionPointContent::class.java, annotations)
    }

    override fun fromJson(reader: JsonReader): SgaiVodInsertionPointContent? {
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

    override fun toJson(writer: JsonWriter, value: SgaiVodInsertionPointContent?) {
        when (value) {
            is SgaiVodAuxiliaryInsertionPointContent -> auxiliaryAdapter.toJson(writer, value)
            is SgaiVodAdServiceInsertionPointContent -> adServiceAdapter.toJson(writer, value)
            else -> writer.nullValue()
        }
    }
}
