/*
 * Writes an InsertionVisual as a JSON object with type, resource_key, dictionary_key, text and
 * image_id; a null element writes nothing.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InsertionPointVisualElementAdapter constructor(
    moshi: Moshi,
    private val visualElementTypeAdapter: JsonAdapter<InsertionPointVisualElementType> = moshi.adapter(
        InsertionPointVisualElementType::class.java,
        Util.NO_ANNOTATIONS
    )
) : JsonAdapter<InsertionVisual?>() {

    override fun fromJson(reader: JsonReader): InsertionVisual? {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, element: InsertionVisual?) {
        if (element == null)
            return

        writer.beginObject()
        writer.name("type")
        // The type is written by the InsertionPointVisualElementType adapter obtained from moshi
        // unless one is passed in, so its string form depends on that adapter.
        visualElementTypeAdapter.toJson(writer, element.type)

        // The remaining four keys are written in fixed order straight through JsonWriter.value.
        writer.name("resource_key").value(element.resourceKey)
        writer.name("dictionary_key").value(element.dictionaryKey)
        writer.name("text").value(element.text)
        writer.name("image_id").value(element.imageId)

        writer.endObject()
    }
}
