/*
 * Converts between JSON objects and GameDetails with Moshi, for a single optional buttons list.
 * fromJson reads buttons if that key is present, skips every other key and records presence in bit
 * 0 of mask0. The reflected default-argument constructor, cached in constructorRef, uses
 * GameDetails' default of null while that bit is still set. toJson writes the buttons key through
 * the list adapter.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GameDetails]
 */
class GameDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameDetails>() {
    private val options: JsonReader.Options
    private val nullableListOfButtonAdapter: JsonAdapter<List<Button?>?>
    @Volatile
    private var constructorRef: Constructor<GameDetails>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(GameDetails)"
    }

    override fun fromJson(reader: JsonReader): GameDetails {
        reader.beginObject()
        var buttons: List<Button?>? = null
        var mask0 = 0.inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    // Clearing bit 0 marks buttons as present, even when its value is an explicit
                    // null. For example, {} leaves mask0 at -1 so the default is used, while
                    // {"buttons":[]} gives 0xfffffffe and an empty list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = constructorRef
        return if (localConstructorRef == null) {
            // The parameters are the list, one Int mask and the marker type; storing the result
            // lets later calls skip this reflection lookup.
            val constructor = GameDetails::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }
            .newInstance(buttons, mask0, null)
    }

    override fun toJson(writer: JsonWriter, gameDetails: GameDetails?) {
        if (gameDetails == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, gameDetails.buttons)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("buttons")
        val emptySet = emptySet<Annotation>()
        nullableListOfButtonAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Button::class.java
            ), emptySet, "buttons"
        )
    }
}
