/*
 * Converts DiscoverVertsApiModel to and from JSON with Moshi. Each of its three properties goes
 * through its own adapter, looked up once from the Moshi instance when the adapter is built.
 * fromJson reads the object key by key into local variables. It collects every problem into a set
 * of messages instead of stopping at the first one, and only after the object closes does it
 * either throw them all together or build the model. toJson writes the three keys back in a fixed
 * order.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoverVertsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverVertsApiModel>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "contentCategory", "content")
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Category::class.java
            ), emptySet(), "categories"
        )
    private val categoryAdapter: JsonAdapter<Category?> =
        moshi.adapter(
            Category::class.java,
            emptySet(),
            "contentCategory"
        )
    private val vertsContentAdapter: JsonAdapter<VertsContent?> =
        moshi.adapter(
            VertsContent::class.java,
            emptySet(),
            "content"
        )

    /**
     * 39 is only the builder's starting capacity; the builder grows to fit the longer text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscoverVertsApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscoverVertsApiModel {
        reader.beginObject()
        var categories: List<Category>? = null
        var contentCategory: Category? = null
        var content: VertsContent? = null
        var contentCategoryWasNull = false
        var contentWasNull = false
        // Messages gather here so that one failed parse reports every bad field at once; because
        // this is a set, identical messages appear only once.
        val prerequisites: MutableSet<String> = emptySet<String>().toMutableSet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _value = nullableListOfCategoryAdapter.fromJson(reader)
                    // An explicit JSON null for categories is recorded as an error, while an
                    // absent categories key later falls back to an empty list.
                    if (_value == null) {
                        prerequisites += Util.unexpectedNull(
                            "categories",
                            "categories",
                            reader
                        ).message.orEmpty()
                    } else {
                        categories = _value
                    }
                }

                1 -> {
                    val _value = categoryAdapter.fromJson(reader)
                    if (_value == null) {
                        prerequisites += Util.unexpectedNull(
                            "contentCategory",
                            "contentCategory",
                            reader
                        ).message.orEmpty()
                        // Marks the key as present but null, so the missing-property check after
                        // the loop does not report it a second time.
                        contentCategoryWasNull = true
                    } else {
                        contentCategory = _value
                    }
                }

                2 -> {
                    val _value = vertsContentAdapter.fromJson(reader)
                    if (_value == null) {
                        prerequisites += Util.unexpectedNull(
                            "content", "content",
                            reader
                        ).message.orEmpty()
                        contentWasNull = true
                    } else {
                        content = _value
                    }
                }

                -1 -> {
                    // selectName gives -1 for keys not in options; skipName and skipValue then
                    // drop the unknown key together with its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"contentCategory": null} with no content key, the set ends up with an
        // unexpected-null message for contentCategory and a missing-property message for content,
        // joined by a newline.
        if (!contentCategoryWasNull && contentCategory == null) {
            prerequisites += Util.missingProperty(
                "contentCategory",
                "contentCategory",
                reader
            ).message.orEmpty()
        }
        if (content == null && !contentWasNull) {
            prerequisites += Util.missingProperty(
                "content", "content",
                reader
            ).message.orEmpty()
        }
        if (prerequisites.isNotEmpty()) {
            throw JsonDataException(prerequisites.joinToString("\n"))
        }
        // Neither !! can fail here: reaching this line means no message was recorded, so both
        // required fields were assigned.
        return DiscoverVertsApiModel(categories ?: emptyList(),
            contentCategory!!,content!!)
    }

    /**
     * Writes all three keys in a fixed order, and emits categories even when the list is empty.
     */
    override fun toJson(writer: JsonWriter, value: DiscoverVertsApiModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        nullableListOfCategoryAdapter.toJson(writer, value.categories)
        writer.name("contentCategory")
        categoryAdapter.toJson(writer, value.contentCategory)
        writer.name("content")
        vertsContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
