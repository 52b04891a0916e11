/*
 * Converts Term to and from a JSON object through Moshi. Reading walks the object's keys and
 * matches each against an options table by index. It routes the six dates through one DateTime
 * adapter and the trial flag through a Boolean adapter, then builds Term once the object closes.
 * Absent keys and JSON nulls both leave a property null, and unknown keys are skipped.
 */
package com.jalnovo.sdk.subscriber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime

public class TermJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Term>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is purchaseDate through 6 for
   * isFreeTrial.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseDate", "startDate",
      "expiryDate", "nextRenewalDate", "pausedDate", "churnedDate", "isFreeTrial")

  /**
   * Shared by all six date fields, so the DateTime adapter registered on the Moshi instance alone
   * decides their JSON form.
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "purchaseDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFreeTrial")

  public override fun toString(): String = "GeneratedJsonAdapter(Term)"

  public override fun fromJson(reader: JsonReader): Term {
    var purchaseDate: DateTime? = null
    var startDate: DateTime? = null
    var expiryDate: DateTime? = null
    var nextRenewalDate: DateTime? = null
    var pausedDate: DateTime? = null
    var churnedDate: DateTime? = null
    var isFreeTrial: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> purchaseDate = nullableDateTimeAdapter.fromJson(reader)
        1 -> startDate = nullableDateTimeAdapter.fromJson(reader)
        2 -> expiryDate = nullableDateTimeAdapter.fromJson(reader)
        3 -> nextRenewalDate = nullableDateTimeAdapter.fromJson(reader)
        4 -> pausedDate = nullableDateTimeAdapter.fromJson(reader)
        5 -> churnedDate = nullableDateTimeAdapter.fromJson(reader)
        6 -> isFreeTrial = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without this skip the reader would treat the unknown key's value as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Term(
        purchaseDate = purchaseDate,
        startDate = startDate,
        expiryDate = expiryDate,
        nextRenewalDate = nextRenewalDate,
        pausedDate = pausedDate,
        churnedDate = churnedDate,
        isFreeTrial = isFreeTrial
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Term?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseDate")
    // Null dates reach the writer as nulls; whether the key then appears depends on the writer's
    // serializeNulls setting.
    nullableDateTimeAdapter.toJson(writer, value_.purchaseDate)
    writer.name("startDate")
    nullableDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("expiryDate")
    nullableDateTimeAdapter.toJson(writer, value_.expiryDate)
    writer.name("nextRenewalDate")
    nullableDateTimeAdapter.toJson(writer, value_.nextRenewalDate)
    writer.name("pausedDate")
    nullableDateTimeAdapter.toJson(writer, value_.pausedDate)
    writer.name("churnedDate")
    nullableDateTimeAdapter.toJson(writer, value_.churnedDate)
    writer.name("isFreeTrial")
    nullableBooleanAdapter.toJson(writer, value_.isFreeTrial)
    writer.endObject()
  }
}
