/*
 * Reads and writes VertsContent with Moshi, using one sub-adapter per key. Only items can cause an
 * error, and only when it is sent as an explicit null; an absent items key becomes an empty list.
 * The other three keys accept null or absence and then stay null. After the object closes, any
 * collected messages are thrown together as a JsonDataException. toJson writes all four keys in a
 * fixed order.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class VertsContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VertsContent>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers in fromJson, so reordering the keys means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination",
      "requestedVideoUnavailable", "analytics")

  private val listOfVertsItemAdapter: JsonAdapter<List<VertsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VertsItem::class.java), emptySet(),
      "items")

  private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
      moshi.adapter(Pagination::class.java, emptySet(), "pagination")

  /**
   * javaObjectType selects the boxed Boolean adapter, which can carry a null for
   * requestedVideoUnavailable.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requestedVideoUnavailable")

  private val nullableVertsContentAnalyticsAdapter: JsonAdapter<VertsContentAnalytics?> =
      moshi.adapter(VertsContentAnalytics::class.java, emptySet(), "analytics")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VertsContent").append(')') }

  public override fun fromJson(reader: JsonReader): VertsContent {
    var items: List<VertsItem>? = null
    var pagination: Pagination? = null
    var requestedVideoUnavailable: Boolean? = null
    var analytics: VertsContentAnalytics? = null
    var prerequisites: MutableSet<String> = emptySet<String>().toMutableSet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = listOfVertsItemAdapter.fromJson(reader)
          // No WasNull flag is kept here, because items has a fallback rather than a
          // missing-property check.
          if (_value == null) {
              prerequisites.plusAssign(Util.unexpectedNull("items", "items", reader).message.orEmpty())
          } else {
            items = _value
          }
        }
        1 -> pagination = nullablePaginationAdapter.fromJson(reader)
        2 -> requestedVideoUnavailable = nullableBooleanAdapter.fromJson(reader)
        3 -> analytics = nullableVertsContentAnalyticsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (prerequisites.isNotEmpty()) {
      throw JsonDataException(prerequisites.joinToString("\n"))
    }
    // Example: {"items": []} and {} both give a VertsContent with no items and with pagination,
    // requestedVideoUnavailable and analytics all null, whereas {"items": null} throws instead.
    return VertsContent(
        items = items ?: emptyList(),
        pagination = pagination,
        requestedVideoUnavailable = requestedVideoUnavailable,
        analytics = analytics
    )
  }

  public override fun toJson(writer: JsonWriter, value: VertsContent?) {
      if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfVertsItemAdapter.toJson(writer, value.items)
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value.pagination)
    writer.name("requestedVideoUnavailable")
    nullableBooleanAdapter.toJson(writer, value.requestedVideoUnavailable)
    writer.name("analytics")
    nullableVertsContentAnalyticsAdapter.toJson(writer, value.analytics)
    writer.endObject()
  }
}
