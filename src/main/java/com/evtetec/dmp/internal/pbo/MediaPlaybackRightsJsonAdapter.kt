/*
 * Reads and writes MediaPlaybackRights as a JSON object with six named fields, passing each field
 * value to an adapter that is fetched from the Moshi instance once, at construction. fromJson
 * matches each name against the options table by index and throws when a required field is null or
 * absent. It also keeps a bitmask recording whether seekRange appeared, which decides between
 * calling the constructor directly and calling the defaults constructor found by reflection and
 * cached. toJson writes all six fields in the order of the class's properties.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.LinearIds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MediaPlaybackRightsJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<MediaPlaybackRights>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson (0
   * to 5) depend on this order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationType",
      "playbackRightsContext", "externalIds", "contentType", "airing", "seekRange")

  private val authorizationTypeAdapter: JsonAdapter<AuthorizationType> =
      moshi.adapter(AuthorizationType::class.java, emptySet(), "authorizationType")

  /**
   * One String adapter serves both playbackRightsContext and contentType; the name passed here
   * only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "playbackRightsContext")

  private val linearIdsAdapter: JsonAdapter<LinearIds> =
      moshi.adapter(LinearIds::class.java, emptySet(), "externalIds")

  /**
   * Airing and SeekRange may be null, so these two adapters are read without a null check, unlike
   * the four required fields.
   */
  private val nullableAiringAdapter: JsonAdapter<Airing?> =
      moshi.adapter(Airing::class.java, emptySet(), "airing")

  private val nullableSeekRangeAdapter: JsonAdapter<SeekRange?> =
      moshi.adapter(SeekRange::class.java, emptySet(), "seekRange")

  @Volatile
  private var constructorRef: Constructor<MediaPlaybackRights>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MediaPlaybackRights)"

  override fun fromJson(reader: JsonReader): MediaPlaybackRights? {
    var authorizationType: AuthorizationType? = null
    var playbackRightsContext: String? = null
    var externalIds: LinearIds? = null
    var contentType: String? = null
    var airing: Airing? = null
    var seekRange: SeekRange? = null
    // All 32 bits start set, meaning "use the default" for every defaultable parameter; only bit 5
    // (value 32) is ever cleared, for seekRange, the sole property with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values are consumed and ignored, so extra fields in the input
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, while a field that never appears
        // fails later with a missing-property error.
        0 -> authorizationType = authorizationTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authorizationType", "authorizationType", reader)
        1 -> playbackRightsContext = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("playbackRightsContext", "playbackRightsContext", reader)
        2 -> externalIds = linearIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("externalIds", "externalIds", reader)
        3 -> contentType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentType", "contentType", reader)
        // A null or absent airing is accepted as null, and no mask bit changes because airing has
        // no default value.
        4 -> airing = nullableAiringAdapter.fromJson(reader)
        5 -> {
          seekRange = nullableSeekRangeAdapter.fromJson(reader)
          // -1 and -33 clears bit 5 and leaves -33; this happens even when the JSON value is null,
          // so an explicit null seekRange is passed as given rather than defaulted.
          mask0 = mask0 and -33
        }
      }
    }
    reader.endObject()
    // A mask of -33 means seekRange was present, so every argument is known and the constructor
    // can be called directly; a mask of -1 means it was absent and its default must be applied.
    if (mask0 == -33) {
      return MediaPlaybackRights(
          authorizationType = authorizationType ?: throw Util.missingProperty("authorizationType", "authorizationType",
              reader),
          playbackRightsContext = playbackRightsContext ?: throw Util.missingProperty("playbackRightsContext",
              "playbackRightsContext", reader),
          externalIds = externalIds ?: throw Util.missingProperty("externalIds", "externalIds", reader),
          contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
          airing = airing,
          seekRange = seekRange
      )
    } else {
      // The lookup asks for the six property types plus an int mask and the marker type, the shape
      // the defaults constructor takes.
      val localConstructor: Constructor<MediaPlaybackRights> = this.constructorRef ?:
          MediaPlaybackRights::class.java.getDeclaredConstructor(AuthorizationType::class.java, String::class.java,
          LinearIds::class.java, String::class.java, Airing::class.java, SeekRange::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask (here still -1, with bit 5 set) tells the constructor to use seekRange's default,
      // and the trailing null fills the marker parameter; the seekRange argument passed beside it
      // is then ignored.
      return localConstructor.newInstance(
          authorizationType ?: throw Util.missingProperty("authorizationType", "authorizationType", reader),
          playbackRightsContext ?: throw Util.missingProperty("playbackRightsContext", "playbackRightsContext", reader),
          externalIds ?: throw Util.missingProperty("externalIds", "externalIds", reader),
          contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
          airing,
          seekRange,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaPlaybackRights?) {
    if (value_ == null) {
      // A null root value is rejected rather than written; callers that need null output wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written, even when airing or seekRange is null; the nullable adapters
    // write the null value itself.
    writer.beginObject()
    writer.name("authorizationType")
    authorizationTypeAdapter.toJson(writer, value_.authorizationType)
    writer.name("playbackRightsContext")
    stringAdapter.toJson(writer, value_.playbackRightsContext)
    writer.name("externalIds")
    linearIdsAdapter.toJson(writer, value_.externalIds)
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("airing")
    nullableAiringAdapter.toJson(writer, value_.airing)
    writer.name("seekRange")
    nullableSeekRangeAdapter.toJson(writer, value_.seekRange)
    writer.endObject()
  }
}
