/*
 * Writes an InsertionPointPlacement as a JSON string made from its name with the first character
 * uppercased, e.g. a name abc becomes Abc; a null placement writes nothing.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class InsertionPointPlacementAdapter : JsonAdapter<InsertionPointPlacement?>() {

    override fun fromJson(reader: JsonReader): InsertionPointPlacement? {
        TODO("Not yet implemented")
    }

    override fun toJson(writer: JsonWriter, placement: InsertionPointPlacement?) {
        if (placement == null)
            return

        val name = placement.name.replaceFirstChar { it.uppercase() }
        writer.value(name)
    }
}
