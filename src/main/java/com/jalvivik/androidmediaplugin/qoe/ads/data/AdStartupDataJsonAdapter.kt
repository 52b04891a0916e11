/*
 * Converts AdStartupData to and from a JSON object with two integer keys. Reading matches each key
 * against the options table, parses matched values with one shared Int adapter into local holders
 * and skips unknown keys. It builds the object only after the closing brace, once both keys have
 * been seen. Writing emits both keys in a fixed order.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdStartupDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdStartupData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startTimestamp",
      "requestDuration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "startTimestamp")

  public override fun fromJson(reader: JsonReader): AdStartupData {
    var startTimestamp: Int? = null
    var requestDuration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, so branches 0 and 1 depend on that
      // order. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          startTimestamp = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("startTimestamp", "startTimestamp",
              reader)
        }
        1 -> requestDuration = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestDuration",
            "requestDuration", reader)
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been consumed. For example,
    // {"startTimestamp":5} parses that key and then fails because requestDuration is absent.
    return AdStartupData(
        startTimestamp = startTimestamp ?: throw Util.missingProperty("startTimestamp", "startTimestamp",
        reader),
        requestDuration = requestDuration ?: throw Util.missingProperty("requestDuration",
        "requestDuration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdStartupData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startTimestamp")
    intAdapter.toJson(writer, value_.startTimestamp)
    writer.name("requestDuration")
    intAdapter.toJson(writer, value_.requestDuration)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilderHelper.appendWithCapacity(35,
      "GeneratedJsonAdapter(AdStartupData)", "toString(...)")
}
