/*
 * Converts Presentation to and from a JSON object with four keys, any of which may be absent.
 * fromJson clears one bit of mask0 for each key it reads. When all four were read, it calls the
 * constructor directly. Otherwise it passes the mask to Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef, so the unread fields take Presentation's
 * defaults. toJson always writes all four keys.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresentationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Presentation>() {
  /**
   * Filled on first use. Concurrent first calls may each do the lookup, and every lookup finds the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Presentation>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("presentationType",
      "thumbnailCount", "offsetMilliseconds", "paths")

  private val thumbnailPresentationTypeAdapter: JsonAdapter<ThumbnailPresentationType> =
      moshi.adapter(ThumbnailPresentationType::class.java, emptySet(), "presentationType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "thumbnailCount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "paths")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Presentation").append(')') }

  override fun fromJson(reader: JsonReader): Presentation {
    // Both Long slots start at 0L instead of null, because reflection cannot pass null to the
    // primitive long parameters of the default constructor when a key is absent. That placeholder
    // is ignored while its mask bit stays set.
    var thumbnailCount: Long? = 0L
    reader.beginObject()
    var offsetMilliseconds: Long? = thumbnailCount
    var presentationType: ThumbnailPresentationType? = null
    var paths: List<String>? = null
    // Bits 0 to 3 stand for presentationType, thumbnailCount, offsetMilliseconds and paths, and a
    // set bit means that key was not read. For example, if only presentationType and paths are
    // present, -1 & ~1 & ~8 = -10. Bits 1 and 2 stay set, so both counts default to 0L.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any of the four keys throws here instead of falling back to
          // a default. A repeated key overwrites the earlier value.
          presentationType = thumbnailPresentationTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          thumbnailCount = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("thumbnailCount", "thumbnailCount", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          offsetMilliseconds = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("offsetMilliseconds", "offsetMilliseconds", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          paths = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paths",
              "paths", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -16) {
      // Every field was read, so no defaults are needed.
      return Presentation(
          presentationType = presentationType as ThumbnailPresentationType,
          thumbnailCount = thumbnailCount as Long,
          offsetMilliseconds = offsetMilliseconds as Long,
          paths = paths as List<String>
      )
    }
    // Missing fields are filled in by the class's own defaults through its synthetic constructor.
    val localConstructor: Constructor<Presentation> = this.constructorRef
        ?: Presentation::class.java.getDeclaredConstructor(ThumbnailPresentationType::class.java,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(presentationType, thumbnailCount, offsetMilliseconds, paths,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Presentation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presentationType")
    thumbnailPresentationTypeAdapter.toJson(writer, value_.presentationType)
    writer.name("thumbnailCount")
    longAdapter.toJson(writer, value_.thumbnailCount)
    writer.name("offsetMilliseconds")
    longAdapter.toJson(writer, value_.offsetMilliseconds)
    writer.name("paths")
    listOfStringAdapter.toJson(writer, value_.paths)
    writer.endObject()
  }
}
