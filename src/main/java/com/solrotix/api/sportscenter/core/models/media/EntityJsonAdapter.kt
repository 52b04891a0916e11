/*
 * Converts Entity to and from a JSON object with keys id, name and logo. Reading skips unknown
 * keys and gathers problems with the required name in missingProperty. After the object closes, it
 * throws one JsonDataException joining them, so a single parse reports them together. The id and
 * logo keys share one nullable String adapter. Writing emits all three keys in a fixed order.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException

internal class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Entity)"

    override fun fromJson(reader: JsonReader): Entity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var missingProperty: Set<Throwable> = emptySet()
        // Set when "name" was present but read as null, so the check after the loop does not add a
        // second entry for the same key.
        var missingName = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader)
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        missingProperty = h.a("name", "name", reader, missingProperty)
                        missingName = true
                    }
                }

                // logo is read with idAdapter; both are nullable Strings, so one adapter serves
                // both keys.
                2 -> logo = idAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Name was never seen in the JSON at all.
        if (name == null && !missingName) {
            missingProperty = g.a("name", "name", reader, missingProperty)
        }
        // Throwing here, before the constructor call, means the name!! below is reached only when
        // missingProperty is empty.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        return Entity(
            id = id,
            name = name!!,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: Entity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("logo")
        idAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
