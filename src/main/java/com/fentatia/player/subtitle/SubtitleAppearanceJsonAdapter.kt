/*
 * Reads and writes SubtitleAppearance as a JSON object with seven keys, using a string, a nullable
 * string and a string-to-FontMapper map adapter obtained from Moshi at construction. fromJson
 * collects each value into a local and records in a bit mask which optional keys were seen. It
 * then builds the object either through the primary constructor or, when any optional key was
 * absent, through a reflected defaults constructor. toJson writes the properties in declaration
 * order.
 */
package com.fentatia.player.subtitle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubtitleAppearanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubtitleAppearance>() {
  /**
   * The order of these names fixes the indices selectName returns in fromJson, so it must match
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "windowColor",
      "textColor", "font", "size", "textEdge", "fontMappingOverride")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "backgroundColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "font")

  private val nullableMapOfStringFontMapperAdapter:
      JsonAdapter<Map<String, FontMapper>?> = moshi.adapter<Map<String, FontMapper>?>(Types.newParameterizedType(Map::class.java,
      String::class.java, FontMapper::class.java), emptySet(), "fontMappingOverride")

  /**
   * Defaults constructor found by reflection on the first fromJson that needs defaults, then
   * reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<SubtitleAppearance>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubtitleAppearance").append(')') }

  public override fun fromJson(reader: JsonReader): SubtitleAppearance {
    var backgroundColor: String? = null
    var windowColor: String? = null
    var textColor: String? = null
    var font: String? = null
    var size: String? = null
    var textEdge: String? = null
    var fontMappingOverride: Map<String, FontMapper>? = null
    // a cleared bit marks an optional property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // backgroundColor, windowColor, textColor and textEdge are non-null: an explicit JSON null
      // throws unexpectedNull right here, while a missing key throws missingProperty only after
      // the object ends.
      when (reader.selectName(options)) {
        0 -> {
          backgroundColor = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        }
        1 -> {
          windowColor = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("windowColor", "windowColor", reader)
        }
        2 -> {
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "textColor", reader)
        }
        3 -> {
          font = nullableStringAdapter.fromJson(reader)
          // Bit 0x8 is parameter index 3 (font), 0x10 is index 4 (size) and 0x40 is index 6
          // (fontMappingOverride); an explicit null still clears the bit, so "font": null yields
          // null rather than the default font name.
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          textEdge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textEdge",
              "textEdge", reader)
        }
        6 -> {
          fontMappingOverride = nullableMapOfStringFontMapperAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A known key that appears twice is read again and its later value overwrites the
          // earlier one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: -1 with 0x8, 0x10 and 0x40 cleared is -1 - 8 - 16 - 64 = -89; if only font is
    // missing, mask0 stays at -81 and the defaults path below runs.
    if (mask0 == -89) {
      // all optional properties were present, so no defaults are needed
      return SubtitleAppearance(
          backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
              "backgroundColor", reader),
          windowColor = windowColor ?: throw Util.missingProperty("windowColor", "windowColor", reader),
          textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
          font = font,
          size = size,
          textEdge = textEdge ?: throw Util.missingProperty("textEdge", "textEdge", reader),
          fontMappingOverride = fontMappingOverride
      )
    }
    // the synthetic defaults constructor fills in the properties missing from the JSON
    val localConstructor: Constructor<SubtitleAppearance> = this.constructorRef
        ?: SubtitleAppearance::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot, and mask0 tells the constructor
    // which parameters to default, e.g. font becomes UserCaptionSettings.Font.Default.settingName
    // when its key was absent.
    return localConstructor.newInstance(
        backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
        windowColor ?: throw Util.missingProperty("windowColor", "windowColor", reader),
        textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        font,
        size,
        textEdge ?: throw Util.missingProperty("textEdge", "textEdge", reader),
        fontMappingOverride,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubtitleAppearance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("windowColor")
    stringAdapter.toJson(writer, value_.windowColor)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    // A null font, size or fontMappingOverride is written through nullValue, so its key shows up
    // only when the writer serializes nulls.
    writer.name("font")
    nullableStringAdapter.toJson(writer, value_.font)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("textEdge")
    stringAdapter.toJson(writer, value_.textEdge)
    writer.name("fontMappingOverride")
    nullableMapOfStringFontMapperAdapter.toJson(writer, value_.fontMappingOverride)
    writer.endObject()
  }
}
