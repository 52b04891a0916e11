/*
 * Converts GameDetails to and from JSON with Moshi. fromJson walks the object, hands the "buttons"
 * value to a nested list adapter, and records in a bit mask which keys appeared. It then builds
 * the instance through the data class's defaults-aware constructor, which is cached after first
 * use. toJson writes the single key back through the same list adapter.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttons")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(),
      "buttons")

  @Volatile
  private var constructorRef: Constructor<GameDetails>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GameDetails").append(')') }

  override fun fromJson(reader: JsonReader): GameDetails {
    reader.beginObject()
    var buttons: List<Button>? = null
    // All bits start set, meaning every parameter uses its default; a bit is cleared only when its
    // key is read, even if the value is JSON null.
    var _mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttons = nullableListOfButtonAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Go through the defaults-aware synthetic constructor so absent fields keep their defaults
    val localConstructor: Constructor<GameDetails> = this.constructorRef ?:
        GameDetails::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter; with "buttons" absent the mask stays -1, so
    // the constructor applies the default instead.
    return localConstructor.newInstance(
      buttons,
      _mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: GameDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttons")
    nullableListOfButtonAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }
}
