/*
 * Converts PlayerConfig to and from a JSON object with snake_case keys, sharing one nullable Int
 * adapter across the five integer limits. fromJson matches keys by their index in options and
 * tracks which defaulted properties were seen in a bit mask. It then builds the object through the
 * ordinary constructor or through Kotlin's synthetic defaults constructor, which is looked up by
 * reflection once and cached. toJson writes every property except audioRetriesLimit, which never
 * appears in JSON.
 */
package com.jalvivik.nve.player.json

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlayerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerConfig>() {
    /**
     * A name's position in this list is its branch number in fromJson's when, so reordering names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "max_bit_rate_bps", "initial_bit_rate_bps",
        "max_video_width", "max_video_height",
        "max_allowed_channel_count", "audio_video_capabilities",
        "max_video_frame_rate"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "maxBitRateBps"
    )

    private val nullableAudioVideoCapabilitiesAdapter: JsonAdapter<AudioVideoCapabilities?> =
        moshi.adapter(
            AudioVideoCapabilities::class.java, emptySet(),
            "audioVideoCapabilities"
        )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "maxVideoFrameRate"
    )

    /**
     * Volatile so that a constructor looked up on one thread is seen by others; a race only
     * repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<PlayerConfig>? = null

    override fun fromJson(reader: JsonReader): PlayerConfig {
        var maxBitRateBps: Int? = null
        var initialBitRateBps: Int? = null
        var maxVideoWidth: Int? = null
        var maxVideoHeight: Int? = null
        var maxAllowedChannelCount: Int? = null
        var audioVideoCapabilities: AudioVideoCapabilities? = null
        var maxVideoFrameRate: Float? = null
        // Each bit is a constructor parameter position, and a set bit means use the default;
        // reading a key clears its bit. Bits 5 and 6 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    maxBitRateBps = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    initialBitRateBps = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    maxVideoWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    maxVideoHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    maxAllowedChannelCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // No bit is cleared: this property has no default, so the value passed is used
                    // and a missing key gives null.
                    audioVideoCapabilities = nullableAudioVideoCapabilitiesAdapter.fromJson(reader)
                }
                6 -> {
                    maxVideoFrameRate = nullableFloatAdapter.fromJson(reader)
                    // Bit 7, not 6, because the ignored audioRetriesLimit holds constructor
                    // position 6.
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff60 is -1 with bits 0-4 and 7 cleared, so all six defaulted keys were read and
        // the ordinary constructor is enough; audioRetriesLimit takes its own default 0.
        if (mask0 == 0xffffff60.toInt()) {
            return PlayerConfig(
                maxBitRateBps = maxBitRateBps,
                initialBitRateBps = initialBitRateBps,
                maxVideoWidth = maxVideoWidth,
                maxVideoHeight = maxVideoHeight,
                maxAllowedChannelCount = maxAllowedChannelCount,
                audioVideoCapabilities = audioVideoCapabilities,
                maxVideoFrameRate = maxVideoFrameRate
            )
        } else {
            val localConstructor: Constructor<PlayerConfig>? = this.constructorRef
            // The parameter types list the eight declared properties, then the Int mask and the
            // marker type that Kotlin appends to a defaults constructor.
            val constructor = localConstructor ?: PlayerConfig::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, AudioVideoCapabilities::class.java, Int::class.java, Float::class.javaObjectType,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Example: {"max_bit_rate_bps":5000000} leaves mask 0xfffffffe. Bits 1-4 and 7 give
            // those properties null, and bit 6 gives audioRetriesLimit 0 in place of the 0 passed;
            // the final null fills the marker slot.
            return constructor.newInstance(
                maxBitRateBps, initialBitRateBps, maxVideoWidth, maxVideoHeight,
                maxAllowedChannelCount, audioVideoCapabilities,
                0, maxVideoFrameRate, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlayerConfig?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Every JSON property is handed to the writer, null or not, but audioRetriesLimit is
            // not, so decoding the output resets it to 0.
            writer.beginObject()
            writer.name("max_bit_rate_bps")
            nullableIntAdapter.toJson(writer, value_.maxBitRateBps)
            writer.name("initial_bit_rate_bps")
            nullableIntAdapter.toJson(writer, value_.initialBitRateBps)
            writer.name("max_video_width")
            nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
            writer.name("max_video_height")
            nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
            writer.name("max_allowed_channel_count")
            nullableIntAdapter.toJson(writer, value_.maxAllowedChannelCount)
            writer.name("audio_video_capabilities")
            nullableAudioVideoCapabilitiesAdapter.toJson(writer, value_.audioVideoCapabilities)
            writer.name("max_video_frame_rate")
            nullableFloatAdapter.toJson(writer, value_.maxVideoFrameRate)
            writer.endObject()
        }
    }

    /**
     * 34 is the character count of GeneratedJsonAdapter(PlayerConfig).
     */
    override fun toString(): String = StringBuilderHelper.appendWithCapacity(34, "GeneratedJsonAdapter(PlayerConfig)", "toString(...)")
}
