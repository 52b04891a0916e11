/*
 * Reads and writes Header as JSON with Moshi. fromJson matches each key against a fixed name list,
 * decodes the value with a shared nullable string or boolean adapter, and clears one mask bit per
 * key seen. The mask then tells Header's defaults-aware constructor, cached after first lookup,
 * which arguments to replace with defaults. toJson emits all eight keys in a fixed order, nulls
 * included.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Header>() {
  /**
   * Positions in this list are the indexes the when branches in fromJson match, so reordering
   * names here must be mirrored in those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "color", "image",
      "isBreakingNews", "label", "sublabel", "actionText", "title")

  /**
   * One adapter instance serves all seven string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  /**
   * The boxed Boolean class keeps JSON null representable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBreakingNews")

  /**
   * Looked up lazily; a race on first use just repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Header>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Header").append(')') }

  override fun fromJson(reader: JsonReader): Header {
    var action: String? = null
    var color: String? = null
    var image: String? = null
    var isBreakingNews: Boolean? = null
    var label: String? = null
    var sublabel: String? = null
    var actionText: String? = null
    var title: String? = null
    // Bit n corresponds to the nth name in options; a set bit means that parameter falls back to
    // its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one and its bit is simply cleared
      // again.
      when (reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isBreakingNews = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          label = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sublabel = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          actionText = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          _mask0 = _mask0 and 0xffffff7f.toInt()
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
    val localConstructor: Constructor<Header> = this.constructorRef ?:
        Header::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"title":"X","isBreakingNews":true} clears bits 3 and 7, giving 0xffffff77, so the
    // other six parameters take their null defaults; the final null fills the marker slot.
    return localConstructor.newInstance(
      action,
      color,
      image,
      isBreakingNews,
      label,
      sublabel,
      actionText,
      title,
      _mask0,
      null
    )
  }

  /**
   * A null Header is rejected here; callers wanting null output must wrap the adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: Header?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("isBreakingNews")
    nullableBooleanAdapter.toJson(writer, value.isBreakingNews)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("sublabel")
    nullableStringAdapter.toJson(writer, value.sublabel)
    writer.name("actionText")
    nullableStringAdapter.toJson(writer, value.actionText)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
