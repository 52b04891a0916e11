/*
 * Converts SerializableErrorInfo to and from JSON field by field. The options table maps the four
 * known keys to indexes 0 to 3, and selectName returns -1 for any other key, whose name and value
 * are then skipped. Decoded values wait in locals until the object ends and are copied onto a
 * fresh instance. Writing always emits all four keys in fixed order, nulls included, and rejects a
 * null object.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SerializableErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SerializableErrorInfo>() {
  /**
   * The when branches in fromJson match the positions of these keys, so reordering them breaks
   * decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasons", "case", "class",
      "message")

  private val nullableListOfErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorReason::class.java), emptySet(), "reasons")

  /**
   * One nullable string adapter is shared by case, class and message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "case")

  override fun fromJson(reader: JsonReader): SerializableErrorInfo {
    var reasons: List<ErrorReason>? = null
    var case: String? = null
    var className: String? = null
    var message: String? = null
    // A field is assigned only when its key appeared, so an absent key leaves the initial null
    // while an explicit JSON null is still assigned.
    var reasons_set = false
    var case_set = false
    var className_set = false
    var message_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"case":"x","extra":1}, "case" gives index 1 and sets case to "x", while "extra" gives
      // -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> {
          reasons = nullableListOfErrorReasonAdapter.fromJson(reader)
          reasons_set = true
          continue
        }
        1 -> {
          case = nullableStringAdapter.fromJson(reader)
          case_set = true
          continue
        }
        2 -> {
          className = nullableStringAdapter.fromJson(reader)
          className_set = true
          continue
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          message_set = true
          continue
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    val result = SerializableErrorInfo(
    )
    if (reasons_set) result.reasons = reasons
    if (case_set) result.case = case
    if (className_set) result.className = className
    if (message_set) result.message = message

    return result
  }

  override fun toJson(writer: JsonWriter, value_: SerializableErrorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reasons")
    nullableListOfErrorReasonAdapter.toJson(writer, value_.reasons)
    writer.name("case")
    nullableStringAdapter.toJson(writer, value_.case)
    writer.name("class")
    nullableStringAdapter.toJson(writer, value_.className)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SerializableErrorInfo)") }
}
