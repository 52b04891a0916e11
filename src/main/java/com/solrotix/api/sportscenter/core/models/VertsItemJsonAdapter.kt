/*
 * Converts a VertsItem to and from a JSON object with Moshi. Each of the three fields goes through
 * its own adapter, fetched from the Moshi instance once at construction. fromJson reads keys in
 * any order, skips unknown ones, and collects problems in an errors set, so one JsonDataException
 * reports them all after the object closes. toJson writes all three keys in a fixed order.
 */
package com.solrotix.api.sportscenter.core.models

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h
import com.solrotix.api.sportscenter.core.models.media.MediaContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VertsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VertsItem>() {
  /**
   * selectName returns the position of the key in this list (0, 1 or 2), and that number picks the
   * branch of the when in fromJson, so reordering these names would send values to the wrong
   * adapter.
   */
  val options: JsonReader.Options = JsonReader.Options.of("type", "item", "isTerminal")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  val itemAdapter: JsonAdapter<MediaContent> =
      moshi.adapter(MediaContent::class.java, emptySet(), "item")

  val isTerminalAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isTerminal")

  override fun fromJson(reader: JsonReader): VertsItem {
    reader.beginObject()
    var type: String? = null
    var item: MediaContent? = null
    // isTerminal starts as false and keeps that value when the key is absent, so unlike type and
    // item it needs no set flag and no check after the loop.
    var isTerminal = false
    var type_set = false
    var item_set = false
    // Problems are collected and reported together once the object has been read
    var errors: Set<Throwable> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed != null) {
            type = parsed
          } else {
            errors = h.a("type", "type", reader, errors)
            // The flag records that the key was present but null, so the absence check after the
            // loop skips type and only the h.a result from here applies.
            type_set = true
          }
        }
        1 -> {
          val parsed = itemAdapter.fromJson(reader)
          if (parsed != null) {
            item = parsed
          } else {
            errors = h.a("item", "item", reader, errors)
            item_set = true
          }
        }
        2 -> {
          val parsed = isTerminalAdapter.fromJson(reader)
          if (parsed != null) {
            isTerminal = parsed
          } else {
            errors = h.a("isTerminal", "isTerminal", reader, errors)
          }
        }
      }
    }
    reader.endObject()
    // A key that was never read leaves the value null and the flag false, which is the only case
    // this branch handles.
    if (!type_set && type == null) {
      errors = g.a("type", "type", reader, errors)
    }
    if (!item_set && item == null) {
      errors = g.a("item", "item", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return VertsItem(
            type = type!!,
            item = item!!,
            isTerminal = isTerminal
    )
  }

  override fun toJson(writer: JsonWriter, value: VertsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("item")
    itemAdapter.toJson(writer, value.item)
    writer.name("isTerminal")
    isTerminalAdapter.toJson(writer, value.isTerminal)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VertsItem)"
}
