/*
 * Converts Insertion to and from a JSON object with five keys. fromJson matches each name against
 * the options table, stores the decoded value, and clears that key's bit in a mask. After the
 * object ends, the mask chooses the construction path: the plain constructor if every key was
 * seen, or otherwise a cached reflective constructor that applies the class defaults. The defaults
 * are SSAI for mode and null for the rest. toJson writes every field back in a fixed order, using
 * the same per-field adapters.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.internal.media.AdSession
import com.jalnovo.sdk.internal.media.RangeReplacementOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsertionJsonAdapter(moshi: Moshi) : JsonAdapter<Insertion>() {

  /**
   * The index order here must match the when branches in fromJson and the mask bits 1, 2, 4, 8 and
   * 16.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("mode", "adSession", "points", "ranges", "seekEnforcementBehaviors")

  private val insertionModeAdapter: JsonAdapter<InsertionMode> =
      moshi.adapter(InsertionMode::class.java, emptySet(), "mode")

  private val nullableAdSessionAdapter: JsonAdapter<AdSession?> =
      moshi.adapter(AdSession::class.java, emptySet(), "adSession")

  private val nullableListOfInsertionPointAdapter: JsonAdapter<List<InsertionPoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPoint::class.java),
      emptySet(), "points")

  private val nullableListOfRangeReplacementOptionAdapter:
      JsonAdapter<List<RangeReplacementOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RangeReplacementOption::class.java),
      emptySet(), "ranges")

  private val nullableSeekEnforcementBehaviorsAdapter: JsonAdapter<SeekEnforcementBehaviors?> =
      moshi.adapter(SeekEnforcementBehaviors::class.java, emptySet(), "seekEnforcementBehaviors")

  @Volatile
  private var constructorRef: Constructor<Insertion>? = null

  override fun fromJson(reader: JsonReader): Insertion {
    // All locals start as null. A field that is never read reaches the reflective constructor as
    // null and is replaced by its default, because its mask bit stays set.
    var mode: InsertionMode? = null
    var adSession: AdSession? = null
    var points: List<InsertionPoint>? = null
    var ranges: List<RangeReplacementOption>? = null
    var seekEnforcementBehaviors: SeekEnforcementBehaviors? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // mode is non-null, so an explicit JSON null throws. A missing key instead falls back to
          // the default SSAI.
          mode = insertionModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A repeated key overwrites the earlier value, and its bit is simply cleared again.
          adSession = nullableAdSessionAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          points = nullableListOfInsertionPointAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          ranges = nullableListOfRangeReplacementOptionAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          seekEnforcementBehaviors = nullableSeekEnforcementBehaviorsAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName has consumed the key, skipValue discards the whole unknown value,
          // including nested objects and arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with the five low bits cleared, meaning every key appeared. For example,
    // JSON with only mode and points leaves 0xFFFFFFFA, so adSession, ranges and
    // seekEnforcementBehaviors come from the constructor defaults.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      return Insertion(
        mode = mode!!,
        adSession = adSession,
        points = points,
        ranges = ranges,
        seekEnforcementBehaviors = seekEnforcementBehaviors
      )
    }
    // Both list parameters are looked up as raw List because generic types are erased at runtime.
    // The constructor found here is stored and reused by later calls.
    val localConstructor: Constructor<Insertion> = this.constructorRef ?:
        Insertion::class.java.getDeclaredConstructor(InsertionMode::class.java,
        AdSession::class.java, List::class.java, List::class.java, SeekEnforcementBehaviors::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      mode,
      adSession,
      points,
      ranges,
      seekEnforcementBehaviors,
      mask0,
      null
    )
  }

  /**
   * Writes all five keys in a fixed order, and nullable fields are handed to their nullable
   * adapters unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: Insertion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    insertionModeAdapter.toJson(writer, value_.mode)
    writer.name("adSession")
    nullableAdSessionAdapter.toJson(writer, value_.adSession)
    writer.name("points")
    nullableListOfInsertionPointAdapter.toJson(writer, value_.points)
    writer.name("ranges")
    nullableListOfRangeReplacementOptionAdapter.toJson(writer, value_.ranges)
    writer.name("seekEnforcementBehaviors")
    nullableSeekEnforcementBehaviorsAdapter.toJson(writer, value_.seekEnforcementBehaviors)
    writer.endObject()
  }

  /**
   * 31 is the length of GeneratedJsonAdapter(Insertion).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Insertion").append(')') }
}
