/*
 * Reads and writes EventBlackoutApiModel with Moshi, using a list-of-strings adapter for zip and
 * an AudienceMatch adapter for match. Both keys are required: fromJson records an unexpected-null
 * or missing-property message for each bad key and throws them together as one JsonDataException;
 * otherwise it builds the model. toJson rejects a null model and writes zip, then match.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EventBlackoutApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventBlackoutApiModel>() {
  /**
   * selectName returns 0 for zip and 1 for match, and the when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zip", "match")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "zip")

  private val audienceMatchAdapter: JsonAdapter<AudienceMatch> =
      moshi.adapter(AudienceMatch::class.java, emptySet(), "match")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EventBlackoutApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): EventBlackoutApiModel {
    var zip: List<String>? = null
    var match: AudienceMatch? = null
    var zipWasNull = false
    var matchWasNull = false
    // Collects every error before throwing, so a payload lacking both keys reports two messages,
    // not one.
    var prerequisites: MutableSet<String> = emptySet<String>().toMutableSet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = listOfStringAdapter.fromJson(reader)
          if (_value == null) {
              prerequisites.plusAssign(Util.unexpectedNull("zip", "zip", reader).message.orEmpty())
              zipWasNull = true
          } else {
            zip = _value
          }
        }
        1 -> {
          val _value = audienceMatchAdapter.fromJson(reader)
          if (_value == null) {
              prerequisites.plusAssign(Util.unexpectedNull("match", "match", reader).message.orEmpty())
              matchWasNull = true
          } else {
            match = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The WasNull flags keep a key sent as null from also being reported as missing; for example,
    // {"zip": null} yields one zip message plus a missing-property message for match.
    if (!zipWasNull && zip == null) {
      prerequisites.plusAssign(Util.missingProperty("zip", "zip", reader).message.orEmpty())
    }
    if (match == null && !matchWasNull) {
      prerequisites.plusAssign(Util.missingProperty("match", "match", reader).message.orEmpty())
    }
    if (prerequisites.isNotEmpty()) {
      throw JsonDataException(prerequisites.joinToString("\n"))
    }
    // Both !! are reached only when the error set is empty, which means each local was assigned.
    return EventBlackoutApiModel(
        zip = zip!!,
        match = match!!
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventBlackoutApiModel?) {
      if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zip")
    listOfStringAdapter.toJson(writer, value.zip)
    writer.name("match")
    audienceMatchAdapter.toJson(writer, value.match)
    writer.endObject()
  }
}
