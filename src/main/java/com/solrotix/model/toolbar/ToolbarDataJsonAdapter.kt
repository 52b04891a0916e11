/*
 * Converts ToolbarData to and from a JSON object keyed style, backgroundColor and animated,
 * delegating each value to an adapter fetched from Moshi at construction. fromJson notes each key
 * it sees in a bit mask. If all three keys appeared it calls the primary constructor; otherwise a
 * reflective defaults constructor fills in the missing ones.
 */
package com.solrotix.model.toolbar

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToolbarDataJsonAdapter(moshi: Moshi) : JsonAdapter<ToolbarData>() {

  val style: JsonAdapter<String?>

  val backgroundColor: JsonAdapter<HexColor?>

  val boolean: JsonAdapter<Boolean?>

  init {
    style = moshi.adapter(String::class.java, emptySet(), "style")
    backgroundColor = moshi.adapter(HexColor::class.java, emptySet(), "backgroundColor")
    boolean = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "animated")
  }

  /**
   * A null ToolbarData is rejected. A null field is still passed to its adapter, and the writer's
   * settings decide whether that key appears in the output.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ToolbarData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    style.toJson(writer, value_.style)

    writer.name("backgroundColor")
    backgroundColor.toJson(writer, value_.backgroundColor)

    writer.name("animated")
    boolean.toJson(writer, value_.animated)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ToolbarData {
    // Each key read clears its bit: style is bit 0, backgroundColor bit 1 and animated bit 2. An
    // explicit JSON null still clears the bit, so "animated": null yields null, not false.
    var _mask = -1
    var style: String? = null
    var backgroundColor: HexColor? = null
    var animated: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          style = this.style.fromJson(reader)
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColor = this.backgroundColor.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          animated = boolean.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()

    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning every key was present. With only style
    // present the mask is 0xfffffffe, which sends control to the reflective path.
    if (_mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val localResult = ToolbarData(
          style = style,
          backgroundColor = backgroundColor,
          animated = animated
      )
      return localResult
    }
    // Reflectively invoke the synthetic defaults constructor, using the default marker types
    val localConstructor: Constructor<ToolbarData> =
        this.constructorRef ?: ToolbarData::class.java.getDeclaredConstructor(
            String::class.java,
            HexColor::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Set bits in _mask tell the defaults constructor which arguments to replace with their
    // declared defaults, and the trailing null fills its marker parameter.
    return localConstructor.newInstance(
        style,
        backgroundColor,
        animated,
        _mask,
        null // default constructor marker
    )
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(ToolbarData)")
  }

  @Volatile
  var constructorRef: Constructor<ToolbarData>? = null

  val options: JsonReader.Options = JsonReader.Options.of(
      "style",
      "backgroundColor",
      "animated"
  )
}
