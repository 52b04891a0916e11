/*
 * Converts Item to and from JSON, reading video through the Video adapter and both videoId and
 * adTag through one String adapter. fromJson clears one mask bit per key seen. When all three keys
 * appear it calls the constructor directly. Otherwise it calls Kotlin's default-argument
 * constructor, looked up once by reflection and cached, so absent fields take their defaults.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video", "videoId", "adTag")

  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  /**
   * Used for both videoId and adTag, since both are nullable strings.
   */
  private val videoIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "videoId")

  @Volatile
  private var cachedConstructor: Constructor<Item>? = null

  override fun fromJson(reader: JsonReader): Item {
    var video: Video? = null
    var videoId: String? = null
    var adTag: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          video = videoAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          videoId = videoIdAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          adTag = videoIdAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three keys were seen. JSON with only "videoId"
    // ends at 0xfffffffd, so video and adTag fall back to their defaults.
    if (mask == 0xfffffff8.toInt()) {
      return Item(
          video = video,
          videoId = videoId,
          adTag = adTag
      )
    }
    var constructor = cachedConstructor
    if (constructor == null) {
      // The parameters are the three fields, the int mask selecting defaults, and the marker,
      // which is passed as null.
      constructor = Item::class.java.getDeclaredConstructor(Video::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.cachedConstructor = constructor
    }
    return constructor.newInstance(video, videoId, adTag, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("videoId")
    videoIdAdapter.toJson(writer, value.videoId)
    writer.name("adTag")
    videoIdAdapter.toJson(writer, value.adTag)
    writer.endObject()
  }

  /**
   * Capacity 26 is the exact length of the built text.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }
}
