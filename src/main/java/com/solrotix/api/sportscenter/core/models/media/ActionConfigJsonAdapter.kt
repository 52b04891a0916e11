/*
 * Reads and writes ActionConfig as a JSON object with Moshi. It uses a nullable String adapter for
 * text and a List<MediaButtons> adapter for buttons. Unknown keys are skipped and neither key is
 * required, so an empty object {} yields a null text and an empty button list.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionConfig>() {
  val options: JsonReader.Options = JsonReader.Options.of("text", "buttons")

  val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * The parameterized type keeps MediaButtons as the element type, which a raw List class would
   * lose.
   */
  val buttonsAdapter: JsonAdapter<List<MediaButtons>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, MediaButtons::class.java), emptySet(), "buttons")

  override fun fromJson(reader: JsonReader): ActionConfig {
    reader.beginObject()
    var text: String? = null
    var buttons: List<MediaButtons>? = null
    // Problems are collected and reported together once the object has been read
    var errors: Set<Throwable> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // text accepts a JSON null as is, and a repeated key overwrites the earlier value.
        0 -> text = textAdapter.fromJson(reader)
        1 -> {
          val parsed = buttonsAdapter.fromJson(reader)
          if (parsed != null) {
            buttons = parsed
          } else {
            // An explicit null for buttons is not treated as an empty list: errors is replaced by
            // the h.a result and buttons stays null.
            errors = h.a("buttons", "buttons", reader, errors)
          }
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A missing buttons key falls back to emptyList(), the same as the data class default.
    return ActionConfig(
            text = text,
            buttons = buttons ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value: ActionConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("buttons")
    buttonsAdapter.toJson(writer, value.buttons)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionConfig)"
}
