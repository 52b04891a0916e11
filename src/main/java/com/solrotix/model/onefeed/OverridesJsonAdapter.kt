/*
 * Reads and writes Overrides as a JSON object with one gameDetails key, delegating the value to a
 * GameDetails adapter obtained from Moshi. fromJson notes in a bitmask whether the key was seen.
 * It then calls a reflectively found, cached constructor that receives the value, the mask and a
 * marker. toJson rejects a null Overrides and always writes the single key.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverridesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Overrides>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameDetails")

    private val nullableGameDetailsAdapter: JsonAdapter<GameDetails?> =
	  moshi.adapter(GameDetails::class.java, emptySet(), "gameDetails")

    @Volatile
    private var constructorRef: Constructor<Overrides>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Overrides)"

    override fun fromJson(reader: JsonReader): Overrides {
        var gameDetails: GameDetails? = null
        // Set bits tell the synthetic constructor to use the parameter's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameDetails = nullableGameDetailsAdapter.fromJson(reader)
                    // Bit 0 cleared (-1 becomes -2) marks gameDetails as given, even when its JSON
                    // value is null. An explicit null and a missing key both end as null, but by
                    // different paths.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys other than gameDetails are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Kept in a volatile field after the first lookup, so later calls skip the reflective
        // search.
        val localConstructor: Constructor<Overrides> =
            constructorRef ?: Overrides::class.java.getDeclaredConstructor(
              GameDetails::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return localConstructor.newInstance(
              gameDetails,
              mask0,
              null
            )
    }

    override fun toJson(writer: JsonWriter, value: Overrides?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gameDetails")
        nullableGameDetailsAdapter.toJson(writer, value.gameDetails)
        writer.endObject()
    }
}
