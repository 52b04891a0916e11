/*
 * Writes an AuxiliaryContent as an object whose single key, SgaiVodAuxiliary, wraps its type,
 * optional subtype, playout flag, path, duration split into secs and nanos, and visuals. Each
 * visual goes to the InsertionVisual adapter that Moshi supplies at construction.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.jalvivik.androidmediaplugin.playio.InsertionVisual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SgaiVodAuxiliaryInsertionPointContentAdapter(
    moshi: Moshi,
    private val visualElementAdapter: JsonAdapter<InsertionVisual> = moshi.adapter(
        InsertionVisual::class.java, Util.NO_ANNOTATIONS
    )
) : JsonAdapter<AuxiliaryContent>() {

    override fun fromJson(reader: JsonReader): AuxiliaryContent {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, value: AuxiliaryContent?) {
        // A null value writes nothing.
        if (value == null) return

        writer.beginObject()
        writer.name("SgaiVodAuxiliary")
        writer.beginObject()
        // Type and subtype names get their first character upper-cased, as in the ad service
        // adapter, and sub_type is left out when null.
        writer.name("content_type").value(value.type.name.replaceFirstChar { char -> char.uppercase() })
        value.subType?.let {
            writer.name("sub_type").value(it.name.replaceFirstChar { char -> char.uppercase() })
        }

        writer.name("playout_required").value(value.playoutRequired)
        writer.name("path").value(value.path)

        writer.name("duration")
        writer.beginObject()
        // Whole seconds go in secs and the millisecond remainder goes in nanos,
        // e.g. a duration of 2500 gives secs 2 and nanos 500000000.
        writer.name("secs").value(value.duration / 1000)
        writer.name("nanos").value((value.duration % 1000) * 1_000_000)
        writer.endObject()

        writer.name("visuals")
        writer.beginArray()
        // A null visuals list still writes an empty array.
        value.visuals?.forEach { insertionVisual ->
            visualElementAdapter.toJson(writer, insertionVisual)
        }
        writer.endArray()

        // The first endObject closes the inner fields and the second closes the SgaiVodAuxiliary
        // wrapper.
        writer.endObject()
        writer.endObject()
    }
}
