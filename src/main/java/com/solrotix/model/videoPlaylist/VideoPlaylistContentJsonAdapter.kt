/*
 * Reads and writes VideoPlaylistContent as a JSON object with one items key, and uses a Moshi list
 * adapter for the videos. While reading, fromJson records in a bit mask which defaultable
 * properties appeared. When all of them appeared, it builds the object through the primary
 * constructor. When some did not, it uses the Kotlin default-argument constructor, which it looks
 * up by reflection once and then caches.
 */
package com.solrotix.model.videoPlaylist

import com.fentatia.paywall.redemption.Strings
import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@Suppress("unused")
public class VideoPlaylistContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoPlaylistContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<Video>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(), "items")

  @Volatile
  private var constructorCache: Constructor<VideoPlaylistContent>? = null

  override fun fromJson(reader: JsonReader): VideoPlaylistContent? {
    reader.beginObject()
    // All bits start set, and bit 0 stands for items and is cleared once items is read, so -1
    // means items was absent and -2 means it was present.
    var i0 = -1

    var items: List<Video>? = null
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = itemsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
          // Clear the bit of a property that was present in the JSON.
          i0 = i0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (i0 == -2) {
      VideoPlaylistContent(
          items = items as List<Video>
      )
    } else {
      val localConstructor: Constructor<VideoPlaylistContent>? = this.constructorCache
      val constructorToUse =
          localConstructor
          ?: VideoPlaylistContent::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // For an empty object {}, this passes items as null with mask -1, so the synthetic
      // constructor applies the emptyList default.
      constructorToUse.newInstance(items, i0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VideoPlaylistContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  public override fun toString(): String = Strings.buildString(42,
      "GeneratedJsonAdapter(VideoPlaylistContent)")
}
