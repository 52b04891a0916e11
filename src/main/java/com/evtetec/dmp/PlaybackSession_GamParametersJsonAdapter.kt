/*
 * Converts PlaybackSession.GamParameters to and from a JSON object through Moshi. fromJson reads
 * the object once, matches each key to an index in the options table, and passes the value to the
 * boolean or string adapter built in the constructor. Values are held in locals, and the object is
 * built only after endObject. toJson writes all five keys in a fixed order.
 */
package com.evtetec.dmp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlaybackSession_GamParametersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackSession.GamParameters>() {
  /**
   * The order of these names sets the indices 0 to 4 that selectName returns in fromJson, so
   * reordering them without changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPlayerAutoplay",
      "isPlayerMuted", "adUnitCode", "contextUrl", "affiliateStationCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPlayerAutoplay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adUnitCode")

  /**
   * This adapter is typed as nullable so that a null read for affiliateStationCode is kept, while
   * the other fields reject null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "affiliateStationCode")

  public override fun toString(): String = "GeneratedJsonAdapter(${"PlaybackSession.GamParameters"})"

  public override fun fromJson(reader: JsonReader): PlaybackSession.GamParameters {
    var isPlayerAutoplay: Boolean? = null
    var isPlayerMuted: Boolean? = null
    var adUnitCode: String? = null
    var contextUrl: String? = null
    var affiliateStationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any required field throws unexpectedNull at once, naming both the field
      // and the reader path.
      when (reader.selectName(options)) {
        0 -> {
          isPlayerAutoplay = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPlayerAutoplay", "isPlayerAutoplay", reader)
        }
        1 -> {
          isPlayerMuted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPlayerMuted", "isPlayerMuted", reader)
        }
        2 -> {
          adUnitCode = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("adUnitCode", "adUnitCode", reader)
        }
        3 -> {
          contextUrl = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contextUrl", "contextUrl", reader)
        }
        // This is the only optional field, and it stays null when its key is absent.
        4 -> affiliateStationCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared, so missingProperty is
    // thrown. The checks run in argument order, so an object with only isPlayerAutoplay fails on
    // isPlayerMuted.
    return PlaybackSession.GamParameters(
        isPlayerAutoplay = isPlayerAutoplay ?: throw
            Util.missingProperty("isPlayerAutoplay", "isPlayerAutoplay", reader),
        isPlayerMuted = isPlayerMuted ?: throw
            Util.missingProperty("isPlayerMuted", "isPlayerMuted", reader),
        adUnitCode = adUnitCode ?: throw Util.missingProperty("adUnitCode", "adUnitCode", reader),
        contextUrl = contextUrl ?: throw Util.missingProperty("contextUrl", "contextUrl", reader),
        affiliateStationCode = affiliateStationCode
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaybackSession.GamParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPlayerAutoplay")
    booleanAdapter.toJson(writer, value_.isPlayerAutoplay)
    writer.name("isPlayerMuted")
    booleanAdapter.toJson(writer, value_.isPlayerMuted)
    writer.name("adUnitCode")
    stringAdapter.toJson(writer, value_.adUnitCode)
    writer.name("contextUrl")
    stringAdapter.toJson(writer, value_.contextUrl)
    writer.name("affiliateStationCode")
    nullableStringAdapter.toJson(writer, value_.affiliateStationCode)
    writer.endObject()
  }
}
