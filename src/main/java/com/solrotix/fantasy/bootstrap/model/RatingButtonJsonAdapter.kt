/*
 * Converts RatingButton to and from JSON with Moshi. fromJson reads the three known keys, skips
 * all others, and clears one mask bit for each key it finds. It then builds the object through the
 * class's synthetic default-arguments constructor, which is looked up by reflection and cached.
 * toJson writes the keys in a fixed order, handing each value, possibly null, to its delegate
 * adapter.
 */
package com.solrotix.fantasy.bootstrap.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingButton>() {
  /**
   * The position of each name is what selectName returns, so this order must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "linkType",
      "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter(LinkType::class.java,
      emptySet(), "linkType")

  /**
   * Cached constructor, volatile so a lookup done by one thread is seen by others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RatingButton>? = null

  override fun fromJson(reader: JsonReader): RatingButton {
    var buttonText: String? = null
    var linkType: LinkType? = null
    var link: String? = null
    // All bits start set, meaning "use the default"; each key read clears its bit, e.g. reading
    // only link gives -1 and 0xfffffffb, leaving bits 0 and 1 set for buttonText and linkType.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonText = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          linkType = linkTypeAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          link = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra JSON fields do not fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic constructor takes the three fields, then the mask int and a marker parameter.
    val localConstructor: Constructor<RatingButton> = constructorRef ?:
        RatingButton::class.java.getDeclaredConstructor(String::class.java, LinkType::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // Null fills the marker slot; fields whose bit is still set get their default, which is null
    // here just like an explicit JSON null.
    return localConstructor.newInstance(buttonText, linkType, link, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: RatingButton?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonText")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("linkType")
    linkTypeAdapter.toJson(writer, value.linkType)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RatingButton").append(')') }
}
