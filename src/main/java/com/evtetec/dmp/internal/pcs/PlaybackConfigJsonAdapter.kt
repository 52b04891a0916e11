/*
 * Reads and writes PlaybackConfig as a JSON object, using one delegate adapter per property type,
 * each obtained from the Moshi instance at construction. fromJson matches each key against a fixed
 * name table and stores its value in a local. For each property that has a Kotlin default, it also
 * clears one bit of a mask. When every defaulted property was seen, it calls the primary
 * constructor directly; otherwise it calls the synthetic defaults constructor reflectively, so
 * Kotlin fills in the missing defaults. toJson writes every property in declaration order.
 */
package com.evtetec.dmp.internal.pcs

import com.fentatia.paywall.redemption.Strings
import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PlaybackConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackConfig>() {
  /**
   * The name order sets the index that selectName returns, so the when branches and the mask bit
   * numbers below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scenario", "maxVideoHeight",
      "maxVideoWidth", "maxVideoFrameRate", "forceAtmosSupport", "allowAtmos", "widevine",
      "adPartner", "resolutionDefaults", "playlistUrlHttpProtocolDefault",
      "timelineProgressEventIntervalMs")

  /**
   * The trailing name argument labels the adapter in Moshi's error messages. Adapters are shared
   * by type, so nullableIntAdapter serves all three Int fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scenario")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxVideoHeight")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "forceAtmosSupport")

  private val widevineConfigAdapter: JsonAdapter<WidevineConfig> =
      moshi.adapter(WidevineConfig::class.java, emptySet(), "widevine")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adPartner")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "resolutionDefaults")

  private val nullableProtocolAdapter: JsonAdapter<Protocol?> =
      moshi.adapter(Protocol::class.java, emptySet(), "playlistUrlHttpProtocolDefault")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timelineProgressEventIntervalMs")

  @Volatile
  private var constructorRef: Constructor<PlaybackConfig>? = null

  public override fun toString(): String = Strings.buildString(36,
      "GeneratedJsonAdapter(PlaybackConfig)")

  public override fun fromJson(reader: JsonReader): PlaybackConfig {
    var scenario: String? = null
    var maxVideoHeight: Int? = null
    var maxVideoWidth: Int? = null
    var maxVideoFrameRate: Int? = null
    var forceAtmosSupport: Boolean? = false
    var allowAtmos: Boolean? = false
    var widevine: WidevineConfig? = null
    var adPartner: String? = null
    var resolutionDefaults: List<String>? = null
    var playlistUrlHttpProtocolDefault: Protocol? = null
    var timelineProgressEventIntervalMs: Long? = null
    // All 32 bits start set. Branches 3 to 10 clear bit n for option index n, so a bit that is
    // still set means that property was absent and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for scenario is rejected here; a missing scenario key is rejected later,
        // when the object is built.
        0 -> scenario = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("scenario",
            "scenario", reader)
        // maxVideoHeight and maxVideoWidth have no default, so they touch no mask bit and stay
        // null when absent.
        1 -> maxVideoHeight = nullableIntAdapter.fromJson(reader)
        2 -> maxVideoWidth = nullableIntAdapter.fromJson(reader)
        3 -> {
          maxVideoFrameRate = nullableIntAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3. If a key repeats, the later value wins and the bit stays
          // cleared.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null for either flag fails here rather than falling back to the declared
          // default.
          forceAtmosSupport = booleanAdapter.fromJson(reader) ?: throw
              Util.missingProperty("forceAtmosSupport", "forceAtmosSupport", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          allowAtmos = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("allowAtmos",
              "allowAtmos", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          widevine = widevineConfigAdapter.fromJson(reader) ?: throw
              Util.missingProperty("widevine", "widevine", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          adPartner = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          resolutionDefaults = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          playlistUrlHttpProtocolDefault = nullableProtocolAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          timelineProgressEventIntervalMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffff807 is -1 with bits 3 to 10 (0x7f8) cleared, which happens only when all eight
    // defaulted keys appeared. The !! checks below cannot fail in that case, because those
    // branches never store null.
    if (mask0 == 0xfffff807.toInt()) {
      // All parameters with defaults are present, no need to use reflection.
      return PlaybackConfig(
          scenario = scenario ?: throw Util.unexpectedNull("scenario", "scenario", reader),
          maxVideoHeight = maxVideoHeight, 
          maxVideoWidth = maxVideoWidth, 
          maxVideoFrameRate = maxVideoFrameRate,
          forceAtmosSupport = forceAtmosSupport!!,
          allowAtmos = allowAtmos!!,
          widevine = widevine!!,
          adPartner = adPartner,
          resolutionDefaults = resolutionDefaults,
          playlistUrlHttpProtocolDefault = playlistUrlHttpProtocolDefault,
          timelineProgressEventIntervalMs = timelineProgressEventIntervalMs)
    }
    // Reflectively invoke the synthetic defaults constructor.
    val constructor: Constructor<PlaybackConfig> = this.constructorRef ?:
        PlaybackConfig::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
        WidevineConfig::class.java, String::class.java, List::class.java, Protocol::class.java,
        Long::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The looked-up signature is the primary constructor's parameters plus a trailing Int mask and
    // the default-constructor marker, which is the shape Kotlin gives a defaults constructor. For
    // input {"scenario":"a"}, the mask stays -1 with bits 3 to 10 set. The result then gets
    // forceAtmosSupport false, allowAtmos true and a new WidevineConfig(), while the two size
    // limits stay null.
    return constructor.newInstance(
        scenario ?: throw Util.unexpectedNull("scenario", "scenario", reader),
        maxVideoHeight,
        maxVideoWidth,
        maxVideoFrameRate,
        forceAtmosSupport,
        allowAtmos,
        widevine,
        adPartner,
        resolutionDefaults,
        playlistUrlHttpProtocolDefault,
        timelineProgressEventIntervalMs,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaybackConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in declaration order. Null nullable values are handed to their
    // adapters, and the writer's serializeNulls setting decides whether the name appears.
    writer.beginObject()
    writer.name("scenario")
    stringAdapter.toJson(writer, value_.scenario)
    writer.name("maxVideoHeight")
    nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
    writer.name("maxVideoWidth")
    nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
    writer.name("maxVideoFrameRate")
    nullableIntAdapter.toJson(writer, value_.maxVideoFrameRate)
    writer.name("forceAtmosSupport")
    booleanAdapter.toJson(writer, value_.forceAtmosSupport)
    writer.name("allowAtmos")
    booleanAdapter.toJson(writer, value_.allowAtmos)
    writer.name("widevine")
    widevineConfigAdapter.toJson(writer, value_.widevine)
    writer.name("adPartner")
    nullableStringAdapter.toJson(writer, value_.adPartner)
    writer.name("resolutionDefaults")
    nullableListOfStringAdapter.toJson(writer, value_.resolutionDefaults)
    writer.name("playlistUrlHttpProtocolDefault")
    nullableProtocolAdapter.toJson(writer, value_.playlistUrlHttpProtocolDefault)
    writer.name("timelineProgressEventIntervalMs")
    nullableLongAdapter.toJson(writer, value_.timelineProgressEventIntervalMs)
    writer.endObject()
  }
}
