/*
 * Reads and writes MediaHdmiCapabilities as a JSON object with seven snake_case keys, handing each
 * value to a nested Moshi adapter obtained once in the constructor. fromJson walks the object's
 * names, keeps each decoded value in a local and clears one bit of a mask for each key it sees. It
 * then builds the object through the primary constructor when all seven keys were seen, or
 * otherwise through the Kotlin defaults constructor, which it looks up by reflection and caches in
 * constructorRef. toJson emits every key in a fixed order, so its output always carries all seven.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaHdmiCapabilitiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaHdmiCapabilities>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson and the mask bit each branch clears: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("audio_capabilities",
      "video_output_resolution", "video_output_rate", "color_format", "color_depth", "color_space",
      "hdcp_level")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<AudioFormat>, whose elements go through the AudioFormat adapter, rather than for a raw
   * List.
   */
  private val listOfAudioFormatAdapter: JsonAdapter<List<AudioFormat>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioFormat::class.java),
      emptySet(), "audioCapabilities")

  private val videoOutputResolutionAdapter: JsonAdapter<VideoOutputResolution>
      = moshi.adapter(VideoOutputResolution::class.java, emptySet(),
      "videoOutputResolution")

  private val videoOutputRateAdapter: JsonAdapter<VideoOutputRate> =
      moshi.adapter(VideoOutputRate::class.java, emptySet(), "videoOutputRate")

  private val colorFormatAdapter: JsonAdapter<ColorFormat> = moshi.adapter(ColorFormat::class.java,
      emptySet(), "colorFormat")

  private val colorDepthAdapter: JsonAdapter<ColorDepth> = moshi.adapter(ColorDepth::class.java,
      emptySet(), "colorDepth")

  private val colorSpaceAdapter: JsonAdapter<ColorSpace> = moshi.adapter(ColorSpace::class.java,
      emptySet(), "colorSpace")

  private val hdcpLevelAdapter: JsonAdapter<HdcpLevel> = moshi.adapter(HdcpLevel::class.java,
      emptySet(), "hdcpLevel")

  @Volatile
  private var constructorRef: Constructor<MediaHdmiCapabilities>? = null

  /**
   * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MediaHdmiCapabilities").append(')') }

  override fun fromJson(reader: JsonReader): MediaHdmiCapabilities {
    var audioCapabilities: List<AudioFormat>? = null
    var videoOutputResolution: VideoOutputResolution? = null
    var videoOutputRate: VideoOutputRate? = null
    var colorFormat: ColorFormat? = null
    var colorDepth: ColorDepth? = null
    var colorSpace: ColorSpace? = null
    var hdcpLevel: HdcpLevel? = null
    // Starts with every bit set; each key read clears its own bit, so a bit still set at the end
    // marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          // Unknown keys are consumed, name and value, so extra fields in the input are ignored
          // instead of failing the read.
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws the exception built by Util.unexpectedNull, naming both the
          // property and the key; a repeated key overwrites the earlier value and clears the same
          // bit again, so the last occurrence wins.
          audioCapabilities = listOfAudioFormatAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("audioCapabilities",
              "audio_capabilities", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          videoOutputResolution = videoOutputResolutionAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("videoOutputResolution",
              "video_output_resolution", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          videoOutputRate = videoOutputRateAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("videoOutputRate",
              "video_output_rate", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          colorFormat = colorFormatAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("colorFormat",
              "color_format", reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          colorDepth = colorDepthAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("colorDepth",
              "color_depth", reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          colorSpace = colorSpaceAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("colorSpace",
              "color_space", reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          hdcpLevel = hdcpLevelAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("hdcpLevel",
              "hdcp_level", reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -128, meaning the low seven bits, one per property, are all cleared. Example:
    // without hdcp_level, bit 6 stays set, mask0 ends as -64 and the else branch runs.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters present - invoke the primary constructor directly
      MediaHdmiCapabilities(
          audioCapabilities = audioCapabilities!!,
          videoOutputResolution = videoOutputResolution!!,
          videoOutputRate = videoOutputRate!!,
          colorFormat = colorFormat!!,
          colorDepth = colorDepth!!,
          colorSpace = colorSpace!!,
          hdcpLevel = hdcpLevel!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaHdmiCapabilities> = this.constructorRef ?:
              MediaHdmiCapabilities::class.java.getDeclaredConstructor(List::class.java,
                  VideoOutputResolution::class.java, VideoOutputRate::class.java,
                  ColorFormat::class.java, ColorDepth::class.java, ColorSpace::class.java,
                  HdcpLevel::class.java, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed unchanged; the synthetic constructor uses the default value for each
      // parameter whose bit is still set, in place of the null local passed for it.
      localConstructor.newInstance(
          audioCapabilities,
          videoOutputResolution,
          videoOutputRate,
          colorFormat,
          colorDepth,
          colorSpace,
          hdcpLevel,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaHdmiCapabilities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written with no null check and no condition, so all seven keys appear in
    // this order whatever order they were read in.
    writer.beginObject()
    writer.name("audio_capabilities")
    listOfAudioFormatAdapter.toJson(writer, value_.audioCapabilities)
    writer.name("video_output_resolution")
    videoOutputResolutionAdapter.toJson(writer, value_.videoOutputResolution)
    writer.name("video_output_rate")
    videoOutputRateAdapter.toJson(writer, value_.videoOutputRate)
    writer.name("color_format")
    colorFormatAdapter.toJson(writer, value_.colorFormat)
    writer.name("color_depth")
    colorDepthAdapter.toJson(writer, value_.colorDepth)
    writer.name("color_space")
    colorSpaceAdapter.toJson(writer, value_.colorSpace)
    writer.name("hdcp_level")
    hdcpLevelAdapter.toJson(writer, value_.hdcpLevel)
    writer.endObject()
  }
}
