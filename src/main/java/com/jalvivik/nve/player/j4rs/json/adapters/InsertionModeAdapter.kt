/*
 * Maps InsertionMode to and from a JSON string; reading lowercases the whole string before
 * valueOf, which throws IllegalArgumentException when no constant has that name.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class InsertionModeAdapter : JsonAdapter<InsertionMode?>() {
    override fun fromJson(reader: JsonReader): InsertionMode {
        val value = reader.nextString()
        return InsertionMode.valueOf(value.lowercase())
    }

    override fun toJson(writer: JsonWriter, insertionMode: InsertionMode?) {
        // Only the first character is uppercased, and a null mode is written as the string Null.
        val string = insertionMode.toString().replaceFirstChar { it.uppercase() }
        writer.value(string)
    }

}
