/*
 * Converts Actions to and from a JSON object with Moshi. Each field goes through its own adapter,
 * built once in the constructor from the same Moshi instance. fromJson accepts keys in any order
 * and keeps the last value of a repeated key. It skips unknown keys and leaves absent ones null.
 * toJson writes inline, swipe and tap in that order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<Actions>() {
  /**
   * The JSON key "inline" maps to the property inlineAction through index 0. toJson writes the key
   * back as "inline".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inline",
      "swipe",
      "tap")

  /**
   * Types.newParameterizedType builds List<Inline> as a full generic type, so Moshi chooses an
   * adapter that knows the element type.
   */
  private val inlineListAdapter: JsonAdapter<List<Inline>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java), emptySet(),
      "inlineAction")

  private val swipeListAdapter: JsonAdapter<List<Swipe>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Swipe::class.java), emptySet(),
      "swipe")

  /**
   * Tap is a single object rather than a list, so it gets a plain class adapter.
   */
  private val tapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")

  override fun fromJson(reader: JsonReader): Actions {
    var inlineAction: List<Inline>? = null
    var swipe: List<Swipe>? = null
    var tap: Tap? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inlineAction = inlineListAdapter.fromJson(reader)
        1 -> swipe = swipeListAdapter.fromJson(reader)
        2 -> tap = tapAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Actions(
        inlineAction = inlineAction,
        swipe = swipe,
        tap = tap
    )
  }

  /**
   * Only a null Actions is rejected here. Null fields inside it are handed to their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Actions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inline")
    inlineListAdapter.toJson(writer, value_.inlineAction)
    writer.name("swipe")
    swipeListAdapter.toJson(writer, value_.swipe)
    writer.name("tap")
    tapAdapter.toJson(writer, value_.tap)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Actions").append(')')
  }
}
