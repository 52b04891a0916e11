/*
 * Converts Header objects to and from JSON objects with eight named fields. fromJson reads the
 * fields in any order into locals and clears one mask bit for each field it finds. It then builds
 * the Header through a constructor, found by reflection, that takes that mask and a marker
 * argument, so fields missing from the JSON take Header's declared defaults. That constructor is
 * looked up on the first read and cached in constructorRef. toJson writes the eight names in one
 * fixed order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi generated JsonAdapter for [Header] class
 *
 * @param moshi is the [Moshi] to create the adapter for
 */
class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
  /**
   * The index order here must match the when branches, the mask bits and the constructor argument
   * order; "title" at index 7 maps to bit 0x80.
   */
  private val options = JsonReader.Options.of("action", "color", "image", "isBreakingNews", "label", "sublabel", "actionText", "title")

  private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "action")

  /**
   * The boxed Boolean type lets a missing or null isBreakingNews stay null instead of becoming
   * false.
   */
  private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isBreakingNews")

  /**
   * Volatile so that a constructor stored by one thread is seen by the others; two threads racing
   * here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Header>? = null

  override fun fromJson(reader: JsonReader): Header {
    reader.beginObject()

    var action: String? = null
    var color: String? = null
    var image: String? = null
    var isBreakingNews: Boolean? = null
    var label: String? = null
    var sublabel: String? = null
    var actionText: String? = null
    var title: String? = null
    // All bits set means every parameter uses its default, and each field read clears its bit;
    // reading only "action" and "title" leaves 0xFFFFFF7E. An explicit JSON null still clears the
    // bit, so that field gets null and not its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isBreakingNews = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sublabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          actionText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed along with the name, so the loop resumes at the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These types must match Header's constructor exactly, including the Int mask and the marker,
    // or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: Header::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        action,
        color,
        image,
        isBreakingNews,
        label,
        sublabel,
        actionText,
        title,
        mask0,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value: Header?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A field is written even when its value is null; whether nulls show up in the output depends
    // on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("isBreakingNews")
    booleanAdapter.toJson(writer, value.isBreakingNews)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("sublabel")
    stringAdapter.toJson(writer, value.sublabel)
    writer.name("actionText")
    stringAdapter.toJson(writer, value.actionText)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Header)"
  }
}
