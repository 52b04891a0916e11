/*
 * Reads and writes a ContentReaction as a JSON object with the keys count, image and name, all
 * passed through one shared nullable String adapter. Every key is optional, so a missing or null
 * key leaves that property null, and nothing is checked after the object closes.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentReactionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentReaction>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count", "image", "name"
    )
    /**
     * One adapter serves all three keys because they share the type String and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "count")

    override fun toString(): String = Strings.buildString(37, "GeneratedJsonAdapter(ContentReaction)")

    override fun fromJson(reader: JsonReader): ContentReaction {
        var countValue: String? = null
        var imageValue: String? = null
        var nameValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countValue = stringAdapter.fromJson(reader)
                1 -> imageValue = stringAdapter.fromJson(reader)
                2 -> nameValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // A name that is not among the options gives -1 and is skipped with its value,
                    // so extra keys in the JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentReaction(
            countValue,
            imageValue,
            nameValue
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentReaction?) {
        // A null value is rejected here rather than written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        stringAdapter.toJson(writer, value.count)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
