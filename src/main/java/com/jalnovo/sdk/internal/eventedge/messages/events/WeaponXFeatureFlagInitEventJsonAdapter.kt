/*
 * Converts WeaponXFeatureFlagInitEvent to and from a JSON object with two keys. fromJson accepts
 * the keys in any order through the options table. It hands each value to a String adapter or a
 * List<String> adapter, both obtained from Moshi when the adapter is built. toJson writes both
 * keys in a fixed order. Both properties are required: a JSON null or an absent key throws, and
 * unknown keys are skipped.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeaponXFeatureFlagInitEventJsonAdapter(moshi: Moshi) : JsonAdapter<WeaponXFeatureFlagInitEvent>() {

  /**
   * The position of each name here fixes what selectName returns: 0 for activitySessionId, 1 for
   * featureIds, and -1 for any other key.
   */
  private val options = JsonReader.Options.of("activitySessionId", "featureIds")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "activitySessionId")
  private val listOfStringAdapter = moshi.adapter<List<String>>(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "featureIds"
  )

  override fun toString(): String {
    val stringBuilder = StringBuilder(49)
    stringBuilder.append("GeneratedJsonAdapter(").append("WeaponXFeatureFlagInitEvent").append(")")
    return stringBuilder.toString()
  }

  override fun fromJson(reader: JsonReader): WeaponXFeatureFlagInitEvent {
    var activitySessionId: String? = null
    var featureIds: List<String>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, instead of being left for the missing-property
        // check after the loop.
        0 -> activitySessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activitySessionId", "activitySessionId", reader)
        1 -> featureIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureIds", "featureIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // These checks run after endObject, so a key that never appeared is reported only once the
    // whole object has been consumed.
    if (activitySessionId == null) throw Util.missingProperty("activitySessionId", "activitySessionId", reader)
    if (featureIds == null) throw Util.missingProperty("featureIds", "featureIds", reader)

    return WeaponXFeatureFlagInitEvent(activitySessionId, featureIds)
  }

  override fun toJson(writer: JsonWriter, value_: WeaponXFeatureFlagInitEvent?) {
    if (value_ == null) {
      // Null input is rejected. Wrapping this adapter with nullSafe() makes a null value come out
      // as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activitySessionId")
    stringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("featureIds")
    listOfStringAdapter.toJson(writer, value_.featureIds)
    writer.endObject()
  }
}
