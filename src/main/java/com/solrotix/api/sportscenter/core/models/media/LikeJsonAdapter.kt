/*
 * Converts Like values to and from JSON objects with the keys isLiked and count, using Boolean and
 * Int adapters obtained from Moshi once at construction. While reading, a bit mask records which
 * keys appeared, and the mask then decides which Like constructor call to make. A key that is
 * present with a JSON null adds to an error set, and any error fails the whole read. Writing
 * always emits both keys in a fixed order.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class LikeJsonAdapter(moshi: Moshi) : JsonAdapter<Like>() {
    /**
     * selectName returns a key's index in this list, 0 for isLiked and 1 for count, and the when
     * branches in fromJson depend on that order.
     */
    private val options = JsonReader.Options.of("isLiked", "count")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "isLiked")
    private val intAdapter = moshi.adapter<Int?>(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): Like? {
        reader.beginObject()
        var isLiked: Boolean = false
        var count: Int = 0

        // Starts with every bit set. Reading isLiked clears bit 0 and reading count clears bit 1,
        // so seeing both keys leaves 0xfffffffc.
        var mask0 = -1
        var errors: Set<Throwable> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to move past an unknown key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("isLiked", "isLiked", reader, errors)
                    } else {
                        isLiked = value
                    }
                    // The bit is cleared even when the value was null, and a repeated key just
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = h.a("count", "count", reader, errors)
                    } else {
                        count = value
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Errors are checked only after endObject, so the whole object has been consumed before
        // any exception is thrown.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            // Properties missing from the JSON keep the constructor defaults
            return when (mask0) {
                0xfffffffc.toInt() -> Like(
                    isLiked = isLiked,
                    count = count
                )

                0xfffffffe.toInt() -> Like(
                    isLiked = isLiked
                )

                // Example: {"count": 5} leaves mask0 at 0xfffffffd, which picks this branch, so
                // isLiked is not passed to the constructor.
                0xfffffffd.toInt() -> Like(
                    count = count
                )

                else -> Like()
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Like?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLiked")
        booleanAdapter.toJson(writer, value.isLiked)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        // The 42 only presizes the builder, and the returned text is always the same.
        return buildString(42) {
            append("GeneratedJsonAdapter(Like)")
        }
    }
}
