/*
 * Converts LiveAvailType to and from JSON strings, renaming two constants on the wire:
 * LiveAvailFull as LiveAvailBreak and LiveAvailPublisher as LiveAvailProvider; other values pass
 * through by name.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.LiveAvailType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class LiveInterstitialTypeAdapter : JsonAdapter<LiveAvailType>() {

    override fun fromJson(reader: JsonReader): LiveAvailType {
        val value = reader.nextString().let {
            when (it) {
                "LiveAvailBreak" -> "LiveAvailFull"
                "LiveAvailProvider" -> "LiveAvailPublisher"
                else -> it
            }
        }

        // valueOf throws IllegalArgumentException when the translated string matches no constant.
        return LiveAvailType.valueOf(value)
    }

    override fun toJson(writer: JsonWriter, insertionMode: LiveAvailType?) {

        val string = when (insertionMode) {
            LiveAvailType.LiveAvailFull -> "LiveAvailBreak"
            LiveAvailType.LiveAvailPublisher -> "LiveAvailProvider"
            else -> insertionMode.toString()
        }

        writer.value(string)
    }
}
