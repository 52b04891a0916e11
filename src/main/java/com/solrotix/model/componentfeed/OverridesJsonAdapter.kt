/*
 * Converts Overrides to and from a JSON object whose only known field is "gameDetails", handing
 * that value to the adapter Moshi supplies for GameDetails. Reading builds the object through a
 * constructor that applies defaults, found by reflection and cached in constructorRef after first
 * use.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi generated JsonAdapter for [Overrides] class
 *
 * @param moshi is the [Moshi] to create the adapter for
 */
class OverridesJsonAdapter(moshi: Moshi) : JsonAdapter<Overrides>() {
  private val options = JsonReader.Options.of("gameDetails")

  private val gameDetailsAdapter = moshi.adapter<GameDetails?>(GameDetails::class.java, emptySet(), "gameDetails")

  @Volatile
  private var constructorRef: Constructor<Overrides>? = null

  override fun fromJson(reader: JsonReader): Overrides {
    reader.beginObject()

    var gameDetails: GameDetails? = null
    // Bit 0 stays set when "gameDetails" is absent, so the constructor uses the default null;
    // reading the field clears the bit and gives 0xFFFFFFFE.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameDetails = gameDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown name is skipped together with its whole value, including any nested
          // objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The types must match the Overrides constructor that takes GameDetails, the Int mask and a
    // marker, or getDeclaredConstructor throws.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: Overrides::class.java.getDeclaredConstructor(
        GameDetails::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        gameDetails,
        mask0,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value: Overrides?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameDetails")
    gameDetailsAdapter.toJson(writer, value.gameDetails)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Overrides)"
  }
}
