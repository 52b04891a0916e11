/*
 * Converts Video objects to and from JSON objects with Moshi, handing each field to a per-type
 * adapter that is obtained from the Moshi instance once, at construction. fromJson reads keys in
 * any order into local variables and records in a bitmask which keys appeared. It then builds the
 * Video through Kotlin's synthetic default-arguments constructor, so absent keys take the class
 * defaults. toJson writes all 21 properties back in a fixed order. The reflected constructor is
 * looked up on the first decode and cached in a shared field for later calls.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
  /**
   * selectName returns a matched key's position in this list, so this order must agree with the
   * case numbers in fromJson and the bit positions in the mask; position 6 is "duration", which is
   * stored in durationSeconds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "blackedOut", 
      "colorPrimary", 
      "description", 
      "deviceRestrictions", 
      "contentURLs", 
      "dtcEvent", 
      "duration", 
      "headline", 
      "id", 
      "links", 
      "liveStream", 
      "minimumNetworkBucketForAutoplay", 
      "note", 
      "posterImage", 
      "share", 
      "supportsAutoplay", 
      "thumbnail", 
      "timeRestrictions", 
      "tracking", 
      "watchEvent", 
      "cerebroId")

  /**
   * One Boolean? adapter serves all five boolean fields; the boxed class is requested so that JSON
   * null can decode to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blackedOut")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "colorPrimary")

  private val nullableDeviceRestrictionsAdapter: JsonAdapter<DeviceRestrictions?> = moshi.adapter(DeviceRestrictions::class.java, emptySet(), "deviceRestrictions")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi resolves a list adapter
   * whose elements are decoded as strings rather than a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contentURLs")

  /**
   * Shared by durationSeconds and minimumNetworkBucketForAutoplay; the JSON key for the first one
   * is "duration", not the property name.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "durationSeconds")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(), "links")

  private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java, emptySet(), "share")

  private val nullableTimeRestrictionsAdapter: JsonAdapter<TimeRestrictions?> = moshi.adapter(TimeRestrictions::class.java, emptySet(), "timeRestrictions")

  private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java, emptySet(), "tracking")


  @Volatile
  private var constructorRef: Constructor<Video>? = null


  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Video").append(')') }

  override fun fromJson(reader: JsonReader): Video {
    // Bit i set means parameter i was not seen and should take its default; starting at -1, with
    // all bits set, every parameter defaults until its key is read.
    var _mask0 = -1
    reader.beginObject()
    var blackedOut: Boolean? = null
    var colorPrimary: String? = null
    var description: String? = null
    var deviceRestrictions: DeviceRestrictions? = null
    var contentURLs: List<String>? = null
    var dtcEvent: Boolean? = null
    var durationSeconds: Int? = null
    var headline: String? = null
    var id: Long? = null
    var links: Links? = null
    var liveStream: Boolean? = null
    var minimumNetworkBucketForAutoplay: Int? = null
    var note: String? = null
    var posterImage: String? = null
    var share: Share? = null
    var supportsAutoplay: Boolean? = null
    var thumbnail: String? = null
    var timeRestrictions: TimeRestrictions? = null
    var tracking: Tracking? = null
    var watchEvent: Boolean? = null
    var cerebroId: String? = null
    while (reader.hasNext()) {
      // An unmatched key yields -1 and is skipped. If a key repeats, the later value overwrites
      // the earlier one and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the constructor receives null instead
          // of the default; for example, {"blackedOut":null} clears bit 0 and passes null.
          blackedOut = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11111110.toInt()
        }
        1 -> {
          colorPrimary = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11111101.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11111011.toInt()
        }
        3 -> {
          deviceRestrictions = nullableDeviceRestrictionsAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11110111.toInt()
        }
        4 -> {
          contentURLs = nullableListOfStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 4).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11101111.toInt()
        }
        5 -> {
          dtcEvent = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_11011111.toInt()
        }
        6 -> {
          durationSeconds = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_10111111.toInt()
        }
        7 -> {
          headline = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111111_01111111.toInt()
        }
        8 -> {
          // Example: if only "headline" and "id" are present, bits 7 and 8 are cleared, leaving
          // 0xFFFFFE7F, and the other 19 parameters take their defaults.
          id = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111110_11111111.toInt()
        }
        9 -> {
          links = nullableLinksAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111101_11111111.toInt()
        }
        10 -> {
          liveStream = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11111011_11111111.toInt()
        }
        11 -> {
          minimumNetworkBucketForAutoplay = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11110111_11111111.toInt()
        }
        12 -> {
          note = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11101111_11111111.toInt()
        }
        13 -> {
          posterImage = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 13).inv()
          _mask0 = _mask0 and 0b11111111_11111111_11011111_11111111.toInt()
        }
        14 -> {
          share = nullableShareAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 14).inv()
          _mask0 = _mask0 and 0b11111111_11111111_10111111_11111111.toInt()
        }
        15 -> {
          supportsAutoplay = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 15).inv()
          _mask0 = _mask0 and 0b11111111_11111111_01111111_11111111.toInt()
        }
        16 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 16).inv()
          _mask0 = _mask0 and 0b11111111_11111110_11111111_11111111.toInt()
        }
        17 -> {
          timeRestrictions = nullableTimeRestrictionsAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 17).inv()
          _mask0 = _mask0 and 0b11111111_11111101_11111111_11111111.toInt()
        }
        18 -> {
          tracking = nullableTrackingAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 18).inv()
          _mask0 = _mask0 and 0b11111111_11111011_11111111_11111111.toInt()
        }
        19 -> {
          watchEvent = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 19).inv()
          _mask0 = _mask0 and 0b11111111_11110111_11111111_11111111.toInt()
        }
        20 -> {
          cerebroId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 20).inv()
          _mask0 = _mask0 and 0b11111111_11101111_11111111_11111111.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue discard both halves of the unknown pair, which leaves the
          // reader at the next name or at the closing brace.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is positioned after this object when the
    // method returns.
    reader.endObject()

    // When the primary constructor is present, bitmasks are used
    @Suppress("LocalVariableName", "UNUSED_CHANGED_VALUE")
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The parameter list is the 21 property types in declaration order, followed by the
      // primitive Int mask and the DefaultConstructorMarker. It must stay in step with Video's
      // primary constructor, or getDeclaredConstructor throws NoSuchMethodException. List is
      // passed as the raw class because generic types are erased at runtime.
      constructorRef = Video::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, 
          String::class.java, 
          String::class.java, 
          DeviceRestrictions::class.java, 
          List::class.java, 
          Boolean::class.javaObjectType, 
          Int::class.javaObjectType, 
          String::class.java, 
          Long::class.javaObjectType, 
          Links::class.java, 
          Boolean::class.javaObjectType, 
          Int::class.javaObjectType, 
          String::class.java, 
          String::class.java, 
          Share::class.java, 
          Boolean::class.javaObjectType, 
          String::class.java, 
          TimeRestrictions::class.java, 
          Tracking::class.java, 
          Boolean::class.javaObjectType, 
          String::class.java, 
          Int::class.javaPrimitiveType, 
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    }
    // Arguments follow the same order as the lookup; the trailing null fills the marker slot,
    // which only gives this constructor its distinct signature.
    return constructorRef.newInstance(
        blackedOut, 
        colorPrimary, 
        description, 
        deviceRestrictions, 
        contentURLs, 
        dtcEvent, 
        durationSeconds, 
        headline, 
        id, 
        links, 
        liveStream, 
        minimumNetworkBucketForAutoplay, 
        note, 
        posterImage, 
        share, 
        supportsAutoplay, 
        thumbnail, 
        timeRestrictions, 
        tracking, 
        watchEvent, 
        cerebroId, 
        _mask0, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Video?) {
    // Writing a null Video requires the caller to wrap this adapter with nullSafe(), which handles
    // null before this method runs.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even a null one. The nullable adapters emit JSON null, and
    // JsonWriter drops that value together with its name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("blackedOut")
    nullableBooleanAdapter.toJson(writer, value.blackedOut)
    writer.name("colorPrimary")
    nullableStringAdapter.toJson(writer, value.colorPrimary)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("deviceRestrictions")
    nullableDeviceRestrictionsAdapter.toJson(writer, value.deviceRestrictions)
    writer.name("contentURLs")
    nullableListOfStringAdapter.toJson(writer, value.contentURLs)
    writer.name("dtcEvent")
    nullableBooleanAdapter.toJson(writer, value.dtcEvent)
    // Written under "duration" to match the key fromJson reads, so durationSeconds survives a
    // round trip.
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.durationSeconds)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("links")
    nullableLinksAdapter.toJson(writer, value.links)
    writer.name("liveStream")
    nullableBooleanAdapter.toJson(writer, value.liveStream)
    writer.name("minimumNetworkBucketForAutoplay")
    nullableIntAdapter.toJson(writer, value.minimumNetworkBucketForAutoplay)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.name("posterImage")
    nullableStringAdapter.toJson(writer, value.posterImage)
    writer.name("share")
    nullableShareAdapter.toJson(writer, value.share)
    writer.name("supportsAutoplay")
    nullableBooleanAdapter.toJson(writer, value.supportsAutoplay)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("timeRestrictions")
    nullableTimeRestrictionsAdapter.toJson(writer, value.timeRestrictions)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value.tracking)
    writer.name("watchEvent")
    nullableBooleanAdapter.toJson(writer, value.watchEvent)
    writer.name("cerebroId")
    nullableStringAdapter.toJson(writer, value.cerebroId)
    writer.endObject()
  }
}
