/*
 * Reads and writes CopyClipboardResponse as a JSON object with "label" and "text" keys and skips
 * any other key. fromJson clears bit 0 for "label" and bit 1 for "text". When both appear, it
 * calls the constructor directly; otherwise it calls the cached defaults constructor with the mask
 * so that missing keys take their defaults.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CopyClipboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CopyClipboardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "text")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "label")

  @Volatile
  private var cachedConstructor: Constructor<CopyClipboardResponse>? = null

  override fun fromJson(reader: JsonReader): CopyClipboardResponse? {
    var mask0 = -1
    var label: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // -4 is 0xfffffffc, meaning bits 0 and 1 are both cleared. JSON with only "text" leaves mask0
    // at -3, so label comes from its default through the reflective branch.
    if (mask0 == -4) {
      // All parameters present, all nullable, invoke the constructor directly
      return CopyClipboardResponse(
        label = label,
        text = text
      )
    } else {
      // The parameters are label, text, the int mask and the marker type, and they must match the
      // data class constructor exactly.
      val localConstructor = this.cachedConstructor
          ?: CopyClipboardResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
        label,
        text,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CopyClipboardResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("label")
    // A null label or text is written as JSON null, subject to the writer's serializeNulls
    // setting.
    stringAdapter.toJson(writer, value_.label)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "CopyClipboardResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CopyClipboardResponse").append(')') }
}
