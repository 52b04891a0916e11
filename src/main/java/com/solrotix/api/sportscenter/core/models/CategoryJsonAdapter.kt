/*
 * Reads and writes Category JSON by matching keys against a fixed options list, so each known key
 * is recognised by its index. While reading, a required field that is null or absent causes the
 * errors set to be passed through h.a or g.a and replaced by the result. Once the object ends, a
 * non-empty set becomes one JsonDataException whose messages are joined by newlines. The optional
 * fields just stay null. toJson writes all four keys in one fixed order.
 */
package com.solrotix.api.sportscenter.core.models

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sc4uId", "storylinesCreatedAt")

    /**
     * Serves both id and name, since both are non-null Strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Typed as a nullable String and also serves storylinesCreatedAt.
     */
    private val sc4uIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sc4uId")

    override fun fromJson(reader: JsonReader): Category {
        // Errors are collected so that all of them are reported together
        var errors: Set<Throwable> = emptySet()
        var id: String? = null
        // Records that the key appeared with a null value, so the absence check after the loop
        // does not pass the same field through a second time.
        var idWasNull = false
        var name: String? = null
        var nameWasNull = false
        var sc4uId: String? = null
        var storylinesCreatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    val readId = idAdapter.fromJson(reader)
                    if (readId == null) {
                        errors = h.a("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = readId
                    }
                }

                1 -> {
                    val readName = idAdapter.fromJson(reader)
                    if (readName == null) {
                        errors = h.a("name", "name", reader, errors)
                        nameWasNull = true
                    } else {
                        name = readName
                    }
                }

                2 -> {
                    sc4uId = sc4uIdAdapter.fromJson(reader)
                }

                3 -> {
                    storylinesCreatedAt = sc4uIdAdapter.fromJson(reader)
                }

                -1 -> {
                    // When selectName returns -1 it leaves the name unread, so both the name and
                    // its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"x"} leaves id null without idWasNull set, so id goes through g.a here;
        // {"id":null,"name":"x"} already went through h.a in the loop and is passed over here.
        if (!idWasNull && id == null) {
            errors = g.a("id", "id", reader, errors)
        }
        if (!nameWasNull && name == null) {
            errors = g.a("name", "name", reader, errors)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        return Category(
            id = id!!,
            name = name!!,
            sc4uId = sc4uId,
            storylinesCreatedAt = storylinesCreatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        // A null Category is refused rather than written; callers holding a nullable value must
        // wrap the adapter, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("name")
        idAdapter.toJson(writer, value.name)

        // The optional keys are written even when their value is null.
        writer.name("sc4uId")
        sc4uIdAdapter.toJson(writer, value.sc4uId)

        writer.name("storylinesCreatedAt")
        sc4uIdAdapter.toJson(writer, value.storylinesCreatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Category"})"
    }
}
