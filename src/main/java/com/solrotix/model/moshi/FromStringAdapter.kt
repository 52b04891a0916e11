/*
 * Moshi adapter that turns a JSON string into T through converter and writes T back as its
 * toString() text.
 */
package com.solrotix.model.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FromStringAdapter<T>(val converter: (String) -> T) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        return if (reader.hasNext()) {
            // Blank text such as "  " becomes null without ever calling converter.
            reader.nextString()
                .takeUnless { it.isBlank() }
                ?.let(converter)
        } else {
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.value(value?.toString())
    }
}
