/*
 * Writes a MidrollInsertionContent as an object whose single key, SgaiVodAdService, wraps the
 * content's fields.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class SgaiVodAdServiceInsertionPointContentAdapter : JsonAdapter<MidrollInsertionContent>() {

    override fun fromJson(reader: JsonReader): MidrollInsertionContent {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, value: MidrollInsertionContent?) {
        // A null value writes nothing.
        if (value == null) {
            return
        }

        writer.beginObject()
        writer.name("SgaiVodAdService")
        writer.beginObject()
            // Enum names are written with their first character upper-cased, so a constant named
            // ab becomes Ab, and sub_type is written only when set.
            writer.name("content_type").value(value.type.name.replaceFirstChar { char -> char.uppercase() })
            value.subType?.let {
                writer.name("sub_type").value(it.name.replaceFirstChar { char -> char.uppercase() })
            }

            writer.name("playout_required").value(value.playoutRequired)
            writer.name("midroll_index").value(value.midrollIndex)
            // path, duration and aux_id do not come from the value: path and aux_id are always
            // empty strings, and duration is always zero seconds and zero nanos.
            writer.name("path").value("")

            writer.name("duration")
                writer.beginObject()
                    writer.name("secs").value(0L)
                    writer.name("nanos").value(0L)
                writer.endObject()

            writer.name("aux_id").value("")

        writer.endObject()
        writer.endObject()
    }
}
