/*
 * Converts DrmKeyFetchedEventData to and from JSON with Moshi: fromJson reads keys in any order
 * into locals and then builds the object, and toJson writes the four fields in a fixed order. Only
 * drmKeyId has a default, so one mask bit decides between the direct constructor and the synthetic
 * defaults constructor cached in constructorRef.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrmKeyFetchedEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrmKeyFetchedEventData>() {
  /**
   * Positions here are the values selectName returns to the when branches; unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId",
      "offline",
      "serverRequest",
      "drmKeyId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

  /**
   * A JSON null for offline still yields null from this adapter, which fromJson rejects.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "offline")

  private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Cached after the first reflective lookup; concurrent first uses may each look it up, with the
   * same result.
   */
  @Volatile
  private var constructorRef: Constructor<DrmKeyFetchedEventData>? = null

  /**
   * 44 is 21 prefix characters, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DrmKeyFetchedEventData").append(')')
  }

  override fun fromJson(reader: JsonReader): DrmKeyFetchedEventData? {
    var playbackSessionId: String? = null
    var offline: Boolean? = null
    var serverRequest: ServerRequest? = null
    var drmKeyId: String? = null
    // Only bit 3 (0x8), for drmKeyId, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
        1 -> offline = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("offline", "offline", reader)
        // No mask bit is cleared here: serverRequest has no default, so a missing key just leaves
        // it null.
        2 -> serverRequest = nullableServerRequestAdapter.fromJson(reader)
        3 -> {
          drmKeyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only playbackSessionId and offline leaves mask0 at -1, so the
    // reflective path runs and drmKeyId falls back to null.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DrmKeyFetchedEventData(
          playbackSessionId = playbackSessionId,
          offline = offline ?: throw Util.missingProperty("offline", "offline",
              reader),
          serverRequest = serverRequest,
          drmKeyId = drmKeyId)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DrmKeyFetchedEventData> = this.constructorRef ?: 
          DrmKeyFetchedEventData::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, ServerRequest::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that only the synthetic constructor takes.
      localConstructor.newInstance(
          playbackSessionId,
          offline ?: throw Util.missingProperty("offline", "offline",
              reader),
          serverRequest,
          drmKeyId,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is refused, but null fields are still written through their nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: DrmKeyFetchedEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playbackSessionId")
    nullableStringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("offline")
    booleanAdapter.toJson(writer, value_.offline)
    writer.name("serverRequest")
    nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
    writer.name("drmKeyId")
    nullableStringAdapter.toJson(writer, value_.drmKeyId)
    writer.endObject()
  }
}
