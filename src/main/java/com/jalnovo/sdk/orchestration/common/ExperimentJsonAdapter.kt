/*
 * Converts Experiment to and from a JSON object whose featureId and variantId are required strings
 * and whose version is an optional integer. fromJson collects values by key index, skips unknown
 * keys, and then checks the two strings. version needs no check, since an absent key and a null
 * value both leave it null. toJson writes all three keys in that order and passes a null version
 * on to the nullable Int adapter.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("featureId", "variantId",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "featureId")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so null can be carried.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Experiment").append(')') }

  @Suppress("RedundantNullableReturnType")
  public override fun fromJson(reader: JsonReader): Experiment {
    var featureId: String? = null
    var variantId: String? = null
    var version: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> featureId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureId",
            "featureId", reader)

        1 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
            "variantId", reader)

        // No null check here: {"version":null} and an object without version both give version =
        // null.
        2 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"featureId":"f","version":2} throws missingProperty for variantId.
    return Experiment(
        featureId = featureId ?: throw Util.missingProperty("featureId", "featureId", reader),
        variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader),
        version = version
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Experiment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("featureId")
    stringAdapter.toJson(writer, value_.featureId)
    writer.name("variantId")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
