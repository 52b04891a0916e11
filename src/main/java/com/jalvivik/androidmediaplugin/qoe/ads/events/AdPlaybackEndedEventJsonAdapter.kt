/*
 * Converts AdPlaybackEndedEvent to and from JSON with Moshi. Each property has its own delegate
 * adapter, built once from the Moshi instance passed in. fromJson matches keys to options by index
 * and holds the values in locals. It then builds the event through the primary constructor, or by
 * reflection through the Kotlin default-arguments constructor, depending on a bitmask that records
 * whether the defaulted parameter was read. toJson writes all nine keys in declaration order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdPlaybackEndedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPlaybackEndedEvent>() {
    /**
     * This key order sets the indexes that selectName returns, and the when branches in fromJson
     * depend on it. Inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPodPlacement",
            "adPodData", "adSlotData", "adVideoData", "adAudioData", "adSubtitleData",
            "cause", "adErrorData", "adInsertionTypeOverride")

    /**
     * There is one delegate per property. Null checks for the required properties happen in
     * fromJson, not in these adapters.
     */
    private val podPlacementAdapter: JsonAdapter<AdPodPlacement> =
            moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val podDataAdapter: JsonAdapter<AdPodData> =
            moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val slotDataAdapter: JsonAdapter<AdSlotData> =
            moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    private val videoDataAdapter: JsonAdapter<AdVideoData> =
            moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

    private val audioDataAdapter: JsonAdapter<AdAudioData> =
            moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

    private val subtitleDataAdapter: JsonAdapter<AdSubtitleData> =
            moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

    private val causeAdapter: JsonAdapter<PlaybackExitedCause> =
            moshi.adapter(PlaybackExitedCause::class.java, emptySet(), "cause")

    private val errorDataAdapter: JsonAdapter<AdErrorData> =
            moshi.adapter(AdErrorData::class.java, emptySet(), "adErrorData")

    private val insertionTypeAdapter: JsonAdapter<AdInsertionType> =
            moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionTypeOverride")

    @Volatile
    private var cachedConstructor: Constructor<AdPlaybackEndedEvent>? = null

    /**
     * A required property (placement, pod, slot, cause) fails in one of two ways. A JSON null
     * throws unexpectedNull as soon as it is read, and an absent key throws missingProperty after
     * the object ends. Nullable properties may be null or absent. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): AdPlaybackEndedEvent {
        var adPodPlacement: AdPodPlacement? = null
        var podData: AdPodData? = null
        var slotData: AdSlotData? = null
        var videoData: AdVideoData? = null
        var audioData: AdAudioData? = null
        var subtitleData: AdSubtitleData? = null
        var cause: PlaybackExitedCause? = null
        var errorData: AdErrorData? = null
        var insertionTypeOverride: AdInsertionType? = null
        // A cleared bit marks a defaulted parameter whose value was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so skipName must come first.
                    // skipValue then discards the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adPodPlacement = podPlacementAdapter.fromJson(reader)
                    if (adPodPlacement == null) {
                        throw Util.unexpectedNull(
                                "adPodPlacement",
                                "adPodPlacement",
                                reader
                        )
                    }
                    continue
                }
                1 -> {
                    podData = podDataAdapter.fromJson(reader)
                    if (podData == null) {
                        throw Util.unexpectedNull("adPodData", "adPodData", reader)
                    }
                    continue
                }
                2 -> {
                    slotData = slotDataAdapter.fromJson(reader)
                    if (slotData == null) {
                        throw Util.unexpectedNull("adSlotData", "adSlotData", reader)
                    }
                    continue
                }
                3 -> {
                    // For the nullable properties, a JSON null and an absent key both leave the
                    // local null.
                    videoData = videoDataAdapter.fromJson(reader)
                }
                4 -> {
                    audioData = audioDataAdapter.fromJson(reader)
                }
                5 -> {
                    subtitleData = subtitleDataAdapter.fromJson(reader)
                }
                6 -> {
                    cause = causeAdapter.fromJson(reader)
                    if (cause == null) {
                        throw Util.unexpectedNull("cause", "cause", reader)
                    }
                    continue
                }
                7 -> {
                    errorData = errorDataAdapter.fromJson(reader)
                }
                8 -> {
                    insertionTypeOverride = insertionTypeAdapter.fromJson(reader)
                    // Bit 8 (0x100) corresponds to adInsertionTypeOverride, the ninth constructor
                    // parameter. Clearing it tells the defaults constructor to use the value that
                    // was read, even a JSON null. For example, -1 and 0xFFFFFEFF gives 0xFFFFFEFF.
                    mask = mask and 0xFFFFFEFF.toInt()
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()
        // This equality holds only when bit 8 was cleared, which means the override key appeared.
        // Every parameter then has an explicit value, so the primary constructor can be called
        // without reflection.
        if (mask == 0xFFFFFEFF.toInt()) {
            // Besides rejecting absent keys, these checks smart-cast the locals to the non-null
            // types the constructor needs.
            if (adPodPlacement == null) {
                throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
            }
            if (podData == null) {
                throw Util.missingProperty("adPodData", "adPodData", reader)
            }
            if (slotData == null) {
                throw Util.missingProperty("adSlotData", "adSlotData", reader)
            }
            if (cause == null) {
                throw Util.missingProperty("cause", "cause", reader)
            }

            return AdPlaybackEndedEvent(
                    adPodPlacement = adPodPlacement,
                    adPodData = podData,
                    adSlotData = slotData,
                    adVideoData = videoData,
                    adAudioData = audioData,
                    adSubtitleData = subtitleData,
                    cause = cause,
                    adErrorData = errorData,
                    adInsertionTypeOverride = insertionTypeOverride
            )
        }
        val localConstructor: Constructor<AdPlaybackEndedEvent>? =
                this.cachedConstructor
        // This path runs only when the override key was absent. The synthetic constructor takes
        // the nine properties, then the int mask and a DefaultConstructorMarker slot. It is
        // resolved on first use and then reused.
        val constructor = localConstructor
                ?: AdPlaybackEndedEvent::class.java.getDeclaredConstructor(
                        AdPodPlacement::class.java, AdPodData::class.java,
                        AdSlotData::class.java, AdVideoData::class.java, AdAudioData::class.java,
                        AdSubtitleData::class.java, PlaybackExitedCause::class.java,
                        AdErrorData::class.java, AdInsertionType::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    cachedConstructor = this
                }
        // The required keys are checked again because this path skips the block above.
        if (adPodPlacement == null) {
            throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
        }
        if (podData == null) {
            throw Util.missingProperty("adPodData", "adPodData", reader)
        }
        if (slotData == null) {
            throw Util.missingProperty("adSlotData", "adSlotData", reader)
        }
        if (cause == null) {
            throw Util.missingProperty("cause", "cause", reader)
        }

        // With mask -1, bit 8 stays set, so the constructor substitutes the declared default for
        // adInsertionTypeOverride and ignores the null passed in that slot. The trailing null
        // fills the marker parameter.
        return constructor.newInstance(
                adPodPlacement,
                podData,
                slotData,
                videoData,
                audioData,
                subtitleData,
                cause,
                errorData,
                insertionTypeOverride,
                mask,
                null
        )
    }

    /**
     * Writes all nine names in declaration order, including those whose value is null. Whether a
     * null value is emitted is left to the writer and the delegate adapters. A null event is
     * rejected here; wrapping the adapter with nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value: AdPlaybackEndedEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adPodPlacement")
        podPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adPodData")
        podDataAdapter.toJson(writer, value.adPodData)
        writer.name("adSlotData")
        slotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("adVideoData")
        videoDataAdapter.toJson(writer, value.adVideoData)
        writer.name("adAudioData")
        audioDataAdapter.toJson(writer, value.adAudioData)
        writer.name("adSubtitleData")
        subtitleDataAdapter.toJson(writer, value.adSubtitleData)
        writer.name("cause")
        causeAdapter.toJson(writer, value.cause)
        writer.name("adErrorData")
        errorDataAdapter.toJson(writer, value.adErrorData)
        writer.name("adInsertionTypeOverride")
        insertionTypeAdapter.toJson(writer, value.adInsertionTypeOverride)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact length: 21 characters for "GeneratedJsonAdapter(", 20 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AdPlaybackEndedEvent")
        append(')')
    }
}
