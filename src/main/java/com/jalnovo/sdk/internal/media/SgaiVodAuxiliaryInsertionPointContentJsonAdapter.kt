/*
 * Converts SgaiVodAuxiliaryInsertionPointContent to and from JSON objects with Moshi. fromJson
 * reads the ten known keys in any order through per-type delegate adapters, skips unknown keys,
 * and records in a bitmask which keys arrived. If every key arrived it calls the primary
 * constructor; otherwise it calls the Kotlin defaults constructor, found once by reflection and
 * cached, so missing keys take the class defaults. toJson writes every property under its key in a
 * fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SgaiVodAuxiliaryInsertionPointContent].
 */
internal class SgaiVodAuxiliaryInsertionPointContentJsonAdapter(moshi: Moshi) : JsonAdapter<SgaiVodAuxiliaryInsertionPointContent>() {
  @Volatile
  private var constructorRef: Constructor<SgaiVodAuxiliaryInsertionPointContent>? = null

  /**
   * This key order fixes the index selectName returns, so position n here must match branch n in
   * fromJson and bit 1 shl n in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type",
      "subtype",
      "path",
      "duration",
      "playoutRequired",
      "visuals",
      "actions",
      "auxId",
      "audio",
      "subtitle",
  )

  /**
   * Delegates are resolved once when the adapter is built rather than on every call; the trailing
   * string only names the property in error messages.
   */
  private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
      moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")
  private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> =
      moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "path")
  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null, unlike the
   * primitive int adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "playoutRequired")
  private val nullableListOfInsertionPointVisualElementAdapter: JsonAdapter<List<InsertionPointVisualElement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointVisualElement::class.java), emptySet(), "visuals")
  private val nullableListOfInsertionPointActionAdapter: JsonAdapter<List<InsertionPointAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointAction::class.java), emptySet(), "actions")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "auxId")
  private val nullableListOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java), emptySet(), "audio")
  private val nullableListOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleRendition::class.java), emptySet(), "subtitle")

  override fun toString(): String = "GeneratedJsonAdapter(SgaiVodAuxiliaryInsertionPointContent)"

  override fun fromJson(reader: JsonReader): SgaiVodAuxiliaryInsertionPointContent {
    // Seeded with false rather than null because the defaults constructor takes a primitive
    // boolean here and reflection cannot pass null for it. When the key is missing, its bit stays
    // set and the constructor ignores this value.
    var playoutRequired: Boolean? = false
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    var type: InsertionPointContentType? = null
    var subtype: InsertionPointContentSubtype? = null
    var path: String? = null
    var duration: Int? = null
    var visuals: List<InsertionPointVisualElement>? = null
    var actions: List<InsertionPointAction>? = null
    var auxId: String? = null
    var audio: List<AudioRendition>? = null
    var subtitle: List<SubtitleRendition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for type, path or playoutRequired throws a JsonDataException naming the
          // key, since those properties are non-null. For the nullable properties an explicit null
          // is stored and its bit cleared like any value. A repeated key overwrites the earlier
          // value.
          type = insertionPointContentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          visuals = this.nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          actions = this.nullableListOfInsertionPointActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          auxId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          audio = this.nullableListOfAudioRenditionAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          subtitle = this.nullableListOfSubtitleRenditionAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ten bits, 0x1 through 0x200, start set in -1, and clearing all of them leaves ~0x3FF, which
    // is -1024. If only path is missing, bit 0x4 stays set, mask0 is -1020, and the else branch
    // runs. The casts below hold because a bit is cleared only after its value was assigned, and
    // the non-null properties throw rather than assign null.
    if (mask0 == -1024) {
      // All properties were present, so no defaults are needed
      return SgaiVodAuxiliaryInsertionPointContent(
          type = type as InsertionPointContentType,
          subtype = subtype,
          path = path as String,
          duration = duration,
          playoutRequired = playoutRequired as Boolean,
          visuals = visuals,
          actions = actions,
          auxId = auxId,
          audio = audio,
          subtitle = subtitle,
      )
    } else {
      // Missing properties take their defaults through the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SgaiVodAuxiliaryInsertionPointContent> = this.constructorRef
          ?: SgaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(
              InsertionPointContentType::class.java,
              InsertionPointContentSubtype::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              List::class.java,
              List::class.java,
              String::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // mask0 tells the defaults constructor which parameters to replace: each one whose bit is
      // still set gets the class default, and the rest use the value passed. The trailing null
      // fills the marker parameter that keeps this signature distinct from the primary one. In the
      // -1020 example, path takes its default and the other nine values are used as read.
      return localConstructor.newInstance(
          type,
          subtype,
          path,
          duration,
          playoutRequired,
          visuals,
          actions,
          auxId,
          audio,
          subtitle,
          mask0,
          null,
      )
    }
  }

  /**
   * All ten keys are written whatever their values. For null-valued nullable properties, the
   * writer's serializeNulls setting decides whether the key appears at all.
   */
  override fun toJson(writer: JsonWriter, value_: SgaiVodAuxiliaryInsertionPointContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    insertionPointContentTypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.name("visuals")
    nullableListOfInsertionPointVisualElementAdapter.toJson(writer, value_.visuals)
    writer.name("actions")
    nullableListOfInsertionPointActionAdapter.toJson(writer, value_.actions)
    writer.name("auxId")
    nullableStringAdapter.toJson(writer, value_.auxId)
    writer.name("audio")
    nullableListOfAudioRenditionAdapter.toJson(writer, value_.audio)
    writer.name("subtitle")
    nullableListOfSubtitleRenditionAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
