/*
 * Moshi adapter that converts Content objects to and from JSON objects with the keys id, type and
 * cover. The id goes through a non-null String adapter, type through a nullable one, and cover is
 * delegated to the adapter Moshi returns for Cover. Reading accepts the keys in any order and
 * skips unknown ones. Writing emits id, type and cover in that order.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for a [Content].
 */
class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
        private val options: JsonReader.Options =
            JsonReader.Options.of("id",
                "type",
                    "cover")

        /**
         * This adapter is non-null, so a JSON null for id comes back as null and is turned into an
         * error below.
         */
        private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet(),
                        "id")

        private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet(),
                        "type")

        private val nullableCoverAdapter: JsonAdapter<Cover?> =
                moshi.adapter(Cover::class.java, emptySet(),
                        "cover")

        override fun toString(): String =
            "GeneratedJsonAdapter(Content)"

        override fun fromJson(reader: JsonReader): Content {
            // This starts as the data class default, so JSON with no id key still builds a Content
            // instead of failing.
            var id = ""
            var type: String? = null
            var cover: Cover? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // The index follows the order given to options: 0 is id, 1 is type, 2 is cover,
                // and -1 means an unknown key. An unknown key is skipped with its value. Duplicate
                // keys overwrite earlier values.
                when (reader.selectName(this.options)) {
                    // An explicit null for id is an error, while an absent id is not. For example,
                    // {"id":null} throws the exception built by unexpectedNull, naming the id
                    // field, but {} yields the default id.
                    0 -> id = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                    1 -> type = this.nullableStringAdapter.fromJson(reader)
                    2 -> cover = this.nullableCoverAdapter.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return Content(
                    id = id,
                    type = type,
                    cover = cover)
        }

        override fun toJson(writer: JsonWriter, content: Content?) {
            // Only non-null values are accepted. To write null, wrap the adapter with nullSafe().
            if (content == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, content.id)
            writer.name("type")
            this.nullableStringAdapter.toJson(writer, content.type)
            writer.name("cover")
            this.nullableCoverAdapter.toJson(writer, content.cover)
            writer.endObject()
        }
    }
