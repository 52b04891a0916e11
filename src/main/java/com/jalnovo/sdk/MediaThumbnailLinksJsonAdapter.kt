/*
 * Reads and writes MediaThumbnailLinks as a JSON object with one optional "bif" key, and hands
 * that value to the MediaThumbnailLink adapter obtained from Moshi. fromJson records in a bit mask
 * whether "bif" appeared. If it did, the plain constructor is called. If it did not, a reflective
 * default-argument constructor is looked up once, cached in constructorRef, and used to build the
 * object.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaThumbnailLinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaThumbnailLinks>() {
  @Volatile
  private var constructorRef: Constructor<MediaThumbnailLinks>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("bif")

  private val nullableMediaThumbnailLinkAdapter: JsonAdapter<MediaThumbnailLink?> =
      moshi.adapter(MediaThumbnailLink::class.java, emptySet(), "bif")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MediaThumbnailLinks").append(')') }

  override fun fromJson(reader: JsonReader): MediaThumbnailLinks {
    reader.beginObject()
    var bif: MediaThumbnailLink? = null
    // Bit 0 set means "bif" has not been read yet, and reading it clears the bit, leaving -2. An
    // explicit JSON null also clears the bit, so that null is kept instead of the class default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bif = nullableMediaThumbnailLinkAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return MediaThumbnailLinks(
          bif = bif
      )
    }
    // Missing fields are filled in by the class's own defaults through its synthetic constructor.
    val localConstructor: Constructor<MediaThumbnailLinks> = this.constructorRef
        ?: MediaThumbnailLinks::class.java.getDeclaredConstructor(MediaThumbnailLink::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Here the mask is still -1, so the constructor takes its default in place of the null bif.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(bif, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MediaThumbnailLinks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bif")
    nullableMediaThumbnailLinkAdapter.toJson(writer, value_.bif)
    writer.endObject()
  }
}
