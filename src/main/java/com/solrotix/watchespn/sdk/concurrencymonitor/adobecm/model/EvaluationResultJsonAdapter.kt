/*
 * Converts EvaluationResult to and from a JSON object with two optional list fields. fromJson
 * walks the object once and matches each key against options by index. It hands each value to the
 * list adapter obtained from Moshi and clears one bit in a mask for each key seen. It then builds
 * the result directly, or, when a key was missing, through Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EvaluationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluationResult>() {
  /**
   * Position in this list is the index selectName returns below, so reordering the names remaps
   * the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associatedAdvice",
      "obligations")

  private val nullableListOfAdviceAdapter: JsonAdapter<List<Advice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advice::class.java), emptySet(),
      "associatedAdvice")

  private val nullableListOfObligationAdapter: JsonAdapter<List<Obligation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Obligation::class.java),
      emptySet(), "obligations")

  @Volatile
  private var constructorRef: Constructor<EvaluationResult>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EvaluationResult").append(')') }

  override fun fromJson(reader: JsonReader): EvaluationResult {
    // Starts with all bits set, meaning every parameter takes its default; bit 0 tracks
    // associatedAdvice and bit 1 tracks obligations.
    var mask0 = -1
    var associatedAdvice: List<Advice>? = null
    var obligations: List<Obligation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          associatedAdvice = nullableListOfAdviceAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          obligations = nullableListOfObligationAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown keys are consumed with their values and ignored, so parsing continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xFFFFFFFC; if only obligations was present, mask0 is 0xFFFFFFFD and
    // the else branch runs.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      EvaluationResult(
          associatedAdvice = associatedAdvice,
          obligations = obligations
      )
    } else {
      // Kotlin's synthetic constructor takes the mask plus a marker and applies the null default
      // for each bit still set.
      val localConstructor = constructorRef ?:
          EvaluationResult::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          associatedAdvice,
          obligations,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, even when a list is null.
   */
  override fun toJson(writer: JsonWriter, value_: EvaluationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("associatedAdvice")
    nullableListOfAdviceAdapter.toJson(writer, value_.associatedAdvice)
    writer.name("obligations")
    nullableListOfObligationAdapter.toJson(writer, value_.obligations)
    writer.endObject()
  }
}
