/*
 * Converts ActionItem to and from JSON with Moshi, passing action, video and cardType to adapters
 * fetched once in the constructor. fromJson loops over the keys in any order and ignores unknown
 * ones. For each required field it tracks whether the key arrived as an explicit null. After
 * endObject it checks for absent fields and then throws one JsonDataException that joins all
 * collected entries with newlines. toJson writes the three keys in declaration order and rejects a
 * null value.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionItem>() {
  /**
   * The indexes from selectName are positions in this list: 0 is action, 1 is video and 2 is
   * cardType.
   */
  val options: JsonReader.Options = JsonReader.Options.of("action", "video", "cardType")

  val actionAdapter: JsonAdapter<ActionConfig> = moshi.adapter(ActionConfig::class.java,
      emptySet(), "action")

  val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  val cardTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardType")

  override fun fromJson(reader: JsonReader): ActionItem {
    reader.beginObject()
    var action: ActionConfig? = null
    var video: Video? = null
    var cardType: String? = null
    var action_set = false
    var video_set = false
    // Each _set flag becomes true only when its key was present with a null value.
    var cardType_set = false
    // Problems are collected and reported together once the object has been read
    var errors: Set<Throwable> = emptySet()
    // A null field does not stop the loop, so later fields can still add their own entries to
    // errors.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val parsed = actionAdapter.fromJson(reader)
          if (parsed != null) {
            action = parsed
          } else {
            errors = h.a("action", "action", reader, errors)
            action_set = true
          }
        }
        1 -> {
          val parsed = videoAdapter.fromJson(reader)
          if (parsed != null) {
            video = parsed
          } else {
            errors = h.a("video", "video", reader, errors)
            video_set = true
          }
        }
        2 -> {
          val parsed = cardTypeAdapter.fromJson(reader)
          if (parsed != null) {
            cardType = parsed
          } else {
            errors = h.a("cardType", "cardType", reader, errors)
            cardType_set = true
          }
        }
      }
    }
    reader.endObject()
    if (!action_set && action == null) {
      errors = g.a("action", "action", reader, errors)
    }
    if (!video_set && video == null) {
      errors = g.a("video", "video", reader, errors)
    }
    // If cardType was absent, only this g.a call updates errors for it. If it came as null, only
    // the h.a call inside the loop did.
    if (cardType == null && !cardType_set) {
      errors = g.a("cardType", "cardType", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ActionItem(
            action = action!!,
            video = video!!,
            cardType = cardType!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ActionItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("cardType")
    cardTypeAdapter.toJson(writer, value.cardType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionItem)"
}
