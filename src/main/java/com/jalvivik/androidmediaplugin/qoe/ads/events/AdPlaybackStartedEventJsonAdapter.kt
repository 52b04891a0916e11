/*
 * Reads and writes AdPlaybackStartedEvent as JSON with Moshi. It follows the same scheme as the
 * ended-event adapter, without the cause and error fields. fromJson collects per-property values
 * from the delegate adapters. It then calls the primary constructor when the override key was
 * present, or the reflective defaults constructor when it was absent; that constructor is looked
 * up once and cached. toJson writes seven keys in declaration order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdPlaybackStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPlaybackStartedEvent>() {
    /**
     * selectName returns indexes 0 to 6 in this order, and the when in fromJson matches on them,
     * so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPodPlacement",
      "adPodData", "adSlotData", "adVideoData", "adAudioData", "adSubtitleData",
      "adInsertionTypeOverride")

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

    private val insertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionTypeOverride")

    @Volatile
    private var cachedConstructor: Constructor<AdPlaybackStartedEvent>? = null

    /**
     * A required property that is present but JSON null throws unexpectedNull at once. A required
     * key that never appears throws missingProperty after endObject. A repeated key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): AdPlaybackStartedEvent {
      var adPodPlacement: AdPodPlacement? = null
      var podData: AdPodData? = null
      var slotData: AdSlotData? = null
      var videoData: AdVideoData? = null
      var audioData: AdAudioData? = null
      var subtitleData: AdSubtitleData? = null
      var insertionTypeOverride: AdInsertionType? = null
      // A cleared bit marks a defaulted parameter whose value was read from the JSON
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // An unknown name is still pending after selectName returns -1, so it is skipped
            // before its value.
            reader.skipName()
            reader.skipValue()
          }

          0 -> {
            adPodPlacement = podPlacementAdapter.fromJson(reader)
            if (adPodPlacement == null) {
              throw Util.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
            }
          }

          1 -> {
            podData =
              podDataAdapter.fromJson(reader)
            if (podData == null) {
              throw Util.unexpectedNull("adPodData", "adPodData", reader)
            }
          }

          2 -> {
            slotData =
              slotDataAdapter.fromJson(reader)
            if (slotData == null) {
              throw Util.unexpectedNull("adSlotData", "adSlotData", reader)
            }
          }

          // A JSON null or a missing key leaves these nullable locals null, and no error is
          // raised.
          3 -> videoData = videoDataAdapter.fromJson(reader)
          4 -> audioData = audioDataAdapter.fromJson(reader)
          5 -> subtitleData = subtitleDataAdapter.fromJson(reader)
          6 -> {
            insertionTypeOverride = insertionTypeAdapter.fromJson(reader)
            // Bit 6 (0x40) corresponds to adInsertionTypeOverride, the seventh parameter. For
            // example, -1 and 0xFFFFFFBF clears only that bit and leaves every other bit set.
            mask = mask and 0xFFFFFFBF.toInt()
          }
        }
      }
      reader.endObject()
      // This matches only when the override key was read. All seven values are then explicit, and
      // reflection is not needed.
      if (mask == 0xFFFFFFBF.toInt()) {
        if (adPodPlacement == null) {
          throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
        }
        if (podData == null) {
          throw Util.missingProperty("adPodData", "adPodData", reader)
        }
        if (slotData == null) {
          throw Util.missingProperty("adSlotData", "adSlotData", reader)
        }

        return AdPlaybackStartedEvent(
          adPodPlacement = adPodPlacement,
          adPodData = podData,
          adSlotData = slotData,
          adVideoData = videoData,
          adAudioData = audioData,
          adSubtitleData = subtitleData,
          adInsertionTypeOverride = insertionTypeOverride
        )
      }
      val localConstructor: Constructor<AdPlaybackStartedEvent>? =
        this.cachedConstructor
      // The synthetic constructor takes the seven properties followed by the int mask and a
      // DefaultConstructorMarker slot.
      val constructor = localConstructor ?: AdPlaybackStartedEvent::class.java.getDeclaredConstructor(
        AdPodPlacement::class.java, AdPodData::class.java,
        AdSlotData::class.java, AdVideoData::class.java, AdAudioData::class.java,
        AdSubtitleData::class.java, AdInsertionType::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.cachedConstructor = it }
      // The fast path returned earlier, so the required keys have to be checked again here.
      if (adPodPlacement == null) {
        throw Util.missingProperty("adPodPlacement", "adPodPlacement", reader)
      }
      if (podData == null) {
        throw Util.missingProperty("adPodData", "adPodData", reader)
      }
      if (slotData == null) {
        throw Util.missingProperty("adSlotData", "adSlotData", reader)
      }
      // The mask is still -1 here, so bit 6 is set and the constructor uses the declared default
      // for adInsertionTypeOverride instead of the null passed in its slot. The final null fills
      // the marker.
      return constructor.newInstance(
        adPodPlacement,
        podData,
        slotData,
        videoData,
        audioData,
        subtitleData,
        insertionTypeOverride,
        mask,
        null
      )
    }

    /**
     * Emits every key, nullable ones included, in declaration order; the writer and delegates
     * decide how null values appear. A null event throws, and nullSafe() is the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value: AdPlaybackStartedEvent?) {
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
      writer.name("adInsertionTypeOverride")
      insertionTypeAdapter.toJson(writer, value.adInsertionTypeOverride)
      writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 characters for "GeneratedJsonAdapter(", 22 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdPlaybackStartedEvent")
      append(')')
    }
}
