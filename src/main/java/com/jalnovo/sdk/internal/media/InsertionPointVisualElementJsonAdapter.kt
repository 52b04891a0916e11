/*
 * Converts InsertionPointVisualElement between the data class and a JSON object with five required
 * keys. fromJson stores each key in a nullable local as it arrives, in any order, and builds the
 * element only after endObject. toJson writes the five keys back in the order of options. One
 * string adapter serves all four string fields.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes InsertionPointVisualElement.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
internal class InsertionPointVisualElementJsonAdapter(moshi: Moshi) : JsonAdapter<InsertionPointVisualElement>() {
    /**
     * selectName returns a key's position in this list, so the numbers in the when in fromJson
     * must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "imageId", "resourceKey", "dictionaryKey", "text")

    /**
     * Resolved from Moshi once, when the adapter is built. This adapter, not fromJson, decides how
     * a type string is mapped.
     */
    private val insertionPointVisualElementTypeAdapter: JsonAdapter<InsertionPointVisualElementType> = moshi.adapter(InsertionPointVisualElementType::class.java, emptySet(), "type")

    /**
     * Looked up under the name imageId but reused for resourceKey, dictionaryKey and text, since
     * none of them has qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")

    override fun toString(): String = "GeneratedJsonAdapter(InsertionPointVisualElement)"

    override fun fromJson(reader: JsonReader): InsertionPointVisualElement {
        var type: InsertionPointVisualElementType? = null
        var imageId: String? = null
        var resourceKey: String? = null
        var dictionaryKey: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull. An absent
                // key instead fails later with missingProperty.
                0 -> type = insertionPointVisualElementTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                2 -> resourceKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceKey", "resourceKey", reader)
                3 -> dictionaryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dictionaryKey", "dictionaryKey", reader)
                4 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Both the name and its whole value, nested or not, must be consumed so the
                    // reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing, the error names
        // the first one, such as type before imageId.
        return InsertionPointVisualElement(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
            resourceKey = resourceKey ?: throw Util.missingProperty("resourceKey", "resourceKey", reader),
            dictionaryKey = dictionaryKey ?: throw Util.missingProperty("dictionaryKey", "dictionaryKey", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Writes every field, because none of them is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: InsertionPointVisualElement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        insertionPointVisualElementTypeAdapter.toJson(writer, value_.type)
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("resourceKey")
        stringAdapter.toJson(writer, value_.resourceKey)
        writer.name("dictionaryKey")
        stringAdapter.toJson(writer, value_.dictionaryKey)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
