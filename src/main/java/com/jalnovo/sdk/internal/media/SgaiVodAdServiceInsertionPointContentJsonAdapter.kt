/*
 * Reads and writes SgaiVodAdServiceInsertionPointContent as a JSON object through Moshi. fromJson
 * starts each field at the data class's default, then walks the keys once, using the index from
 * options to choose which of four adapters reads the value. midrollIndex and subtype accept JSON
 * null, while type and playoutRequired reject it. toJson writes all four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SgaiVodAdServiceInsertionPointContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SgaiVodAdServiceInsertionPointContent>() {
    /**
     * Indexes 0 to 3 match the when branches in fromJson, so reordering these names means changing
     * those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("midrollIndex", "type", "subtype",
        "playoutRequired")

    /**
     * The boxed Integer class lets this adapter read and return null for midrollIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "midrollIndex")

    private val insertionPointContentTypeAdapter:
            JsonAdapter<InsertionPointContentType> = moshi.adapter(InsertionPointContentType::class.java,
        emptySet(), "type")

    private val nullableInsertionPointContentSubtypeAdapter:
            JsonAdapter<InsertionPointContentSubtype?> = moshi.adapter(InsertionPointContentSubtype::class.java,
        emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "playoutRequired")

    /**
     * 59 is the character count of the label text.
     */
    override fun toString(): String =
            StringBuilderHelper.appendWithCapacity(59, "GeneratedJsonAdapter(SgaiVodAdServiceInsertionPointContent)",
                "toString(...)")

    override
    fun fromJson(reader: JsonReader): SgaiVodAdServiceInsertionPointContent {
        reader.beginObject()

        var midrollIndex: Int? = null
        // These starting values equal the constructor defaults, so a missing key has the same
        // effect as leaving out that argument. For example, {"midrollIndex":2} gives index 2,
        // AUXILIARY_CONTENT, a null subtype and false.
        var type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> midrollIndex = nullableIntAdapter.fromJson(reader)
                // An explicit null for type makes Util.unexpectedNull throw a JsonDataException
                // instead of falling back to the default; only an absent key keeps
                // AUXILIARY_CONTENT.
                1 -> type = insertionPointContentTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                2 -> subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                3 -> playoutRequired = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
            }
        }
        reader.endObject()
        return SgaiVodAdServiceInsertionPointContent(
                midrollIndex = midrollIndex,
                type = type,
                subtype = subtype,
                playoutRequired = playoutRequired
                )
    }

    override
    fun toJson(writer: JsonWriter, value_: SgaiVodAdServiceInsertionPointContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("midrollIndex")
        nullableIntAdapter.toJson(writer, value_.midrollIndex)
        writer.name("type")
        insertionPointContentTypeAdapter.toJson(writer, value_.type)
        writer.name("subtype")
        nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value_.playoutRequired)
        writer.endObject()
    }
}
