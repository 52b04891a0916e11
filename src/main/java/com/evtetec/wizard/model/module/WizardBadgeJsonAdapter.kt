/*
 * Reads and writes WizardBadge as a JSON object through Moshi. fromJson records in a bitmask which
 * of the four string keys appeared. If all appeared it calls the plain constructor; otherwise it
 * uses Kotlin's default-argument constructor, found by reflection and cached. toJson writes all
 * four keys.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WizardBadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WizardBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "style",
      "background")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * Cached after the first reflective lookup; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WizardBadge>? = null

  override fun fromJson(reader: JsonReader): WizardBadge? {
    reader.beginObject()
    var icon: String? = null
    var title: String? = null
    var style: String? = null
    var background: String? = null
    // Bit i set means field i was absent and takes its default; a key given as JSON null still
    // clears its bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning all keys were present. Example: only icon
    // and title give -1 & -2 & -3 = -4, so style and background fall back to their null defaults.
    if (mask0 == -16) {
      return WizardBadge(icon, title, style, background)
    } else {
      val localConstructor = this.constructorRef
          ?: WizardBadge::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(icon, title, style, background, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WizardBadge?) {
    if (value == null) {
      // Null input throws; null fields are passed on to the writer.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value.background)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WizardBadge").append(')')
  }
}
