/*
 * Reads and writes MediaXAsset as a JSON object, using per-type Moshi adapters fetched once from
 * the Moshi instance when the adapter is built. fromJson matches each key against options and
 * decodes its value into a local variable. After the object closes, it checks that every required
 * value was seen and builds the asset. A bit mask records whether slotNumber was supplied, which
 * decides between the primary constructor and Kotlin's defaulting constructor; that constructor is
 * found by reflection once and then cached. toJson writes every property under the same keys that
 * fromJson accepts.
 */
package com.jalvivik.nve.player.mel.adapter

import com.jalvivik.androidmediaplugin.data.AdKind
import com.jalvivik.androidmediaplugin.data.CardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaXAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaXAsset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "stream", "asset_type",
      "sub_type", "format", "index", "slotNumber", "click_url", "duration", "playout_required",
      "open_measurement_vendors")

  /**
   * Shared by id, format and clickUrl, all of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "stream")

  private val assetTypeAdapter: JsonAdapter<AdKind> = moshi.adapter<AdKind>(AdKind::class.java,
      emptySet(), "type")

  private val nullableAssetSubTypeAdapter: JsonAdapter<CardType?> = moshi.adapter<CardType?>(CardType::class.java,
      emptySet(), "subType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "index")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "durationMs")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "playoutRequired")

  private val nullableListOfMediaXOpenMeasurementVendorAdapter: JsonAdapter<List<MediaXOpenMeasurementVendor>?> =
      moshi.adapter<List<MediaXOpenMeasurementVendor>?>(Types.newParameterizedType(MutableList::class.java,
      MediaXOpenMeasurementVendor::class.java), emptySet(), "openMeasurementVendors")

  @Volatile
  private var constructorRef: Constructor<MediaXAsset>? = null

  /**
   * Returns the fixed label GeneratedJsonAdapter(MediaXAsset); 33 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MediaXAsset").append(')') 
                  }

  override fun fromJson(reader: JsonReader): MediaXAsset? {
    var slotNumber: Int? = 0
    reader.beginObject()
    // A set bit in mask marks a defaulted parameter not found in the JSON. Only bit 6 (0x40, the
    // position of slotNumber) is ever cleared, and 0xffffffbf is -1 with that bit cleared.
    var mask = -1
    var index: Int? = null
    var id: String? = null
    var stream: String? = null
    var type: AdKind? = null
    var subType: CardType? = null
    var format: String? = null
    var durationMs: Long? = null
    var playoutRequired: Boolean? = null
    var clickUrl: String? = null
    var openMeasurementVendors: List<MediaXOpenMeasurementVendor>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)

        // A JSON null for a required key fails here at once with unexpectedNull, while a key that
        // is missing entirely is only detected after endObject.
        1 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream", "stream",
            reader)

        2 -> type = assetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "asset_type", reader)

        3 -> subType = nullableAssetSubTypeAdapter.fromJson(reader)

        4 -> format = nullableStringAdapter.fromJson(reader)

        5 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)

        6 -> {
          slotNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotNumber",
              "slotNumber", reader)
          mask = mask and 0xffffffbf.toInt()
        }

        7 -> clickUrl = nullableStringAdapter.fromJson(reader)

        8 -> durationMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMs",
            "duration", reader)

        9 -> playoutRequired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playoutRequired", "playout_required", reader)

        10 -> openMeasurementVendors = nullableListOfMediaXOpenMeasurementVendorAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"index":3,"slotNumber":5,...} clears bit 6, so mask equals 0xffffffbf and the
    // primary constructor gets slotNumber 5. Without the slotNumber key, mask stays -1 and the
    // else branch runs.
    if (mask == 0xffffffbf.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MediaXAsset(
          id = id,
          stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
          type = type ?: throw Util.missingProperty("type", "asset_type", reader),
          subType = subType,
          format = format,
          index = index ?: throw Util.missingProperty("index", "index", reader),
          slotNumber = slotNumber!!,
          clickUrl = clickUrl,
          durationMs = durationMs ?: throw Util.missingProperty("durationMs", "duration", reader),
          playoutRequired = playoutRequired ?: throw Util.missingProperty("playoutRequired",
              "playout_required", reader),
          openMeasurementVendors = openMeasurementVendors
      )
    } else {
      // The parameter list matches Kotlin's defaulting constructor: the eleven properties, then
      // the mask and the DefaultConstructorMarker. Adding, removing or reordering a property in
      // MediaXAsset must change this list too.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaXAsset> = this.constructorRef ?:
          MediaXAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          AdKind::class.java, CardType::class.java, String::class.java, Int::class.java,
          Int::class.java, String::class.java, Long::class.java, Boolean::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // With bit 6 set in mask, the constructor ignores the slotNumber passed in and uses index,
      // so {"index":3} yields slotNumber 3.
      return localConstructor.newInstance(
          id,
          stream ?: throw Util.missingProperty("stream", "stream", reader),
          type ?: throw Util.missingProperty("type", "asset_type", reader),
          subType,
          format,
          index ?: throw Util.missingProperty("index", "index", reader),
          slotNumber,
          clickUrl,
          durationMs ?: throw Util.missingProperty("durationMs", "duration", reader),
          playoutRequired ?: throw Util.missingProperty("playoutRequired", "playout_required",
              reader),
          openMeasurementVendors,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaXAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under the key fromJson reads. slotNumber is always written, so
    // reading the output back takes the primary constructor path.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("stream")
    stringAdapter.toJson(writer, value_.stream)
    writer.name("asset_type")
    assetTypeAdapter.toJson(writer, value_.type)
    writer.name("sub_type")
    nullableAssetSubTypeAdapter.toJson(writer, value_.subType)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("slotNumber")
    intAdapter.toJson(writer, value_.slotNumber)
    writer.name("click_url")
    nullableStringAdapter.toJson(writer, value_.clickUrl)
    writer.name("duration")
    longAdapter.toJson(writer, value_.durationMs)
    writer.name("playout_required")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.name("open_measurement_vendors")
    nullableListOfMediaXOpenMeasurementVendorAdapter.toJson(writer, value_.openMeasurementVendors)
    writer.endObject()
  }
}
