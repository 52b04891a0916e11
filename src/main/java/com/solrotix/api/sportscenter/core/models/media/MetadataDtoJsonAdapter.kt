/*
 * Converts MetadataDto to and from a JSON object with the keys headline, caption, publishedTime
 * and entities. Each value is handed to an adapter that Moshi supplies when this adapter is built.
 * fromJson gathers each known key into a local and skips the rest, then builds the model, falling
 * back to the model's defaults for non-null properties it did not see. toJson writes the four keys
 * in a fixed order.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * An absent key takes the model's default; an explicit null is accepted only for headline and
 * caption, and fails for publishedTime and entities.
 */
class MetadataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataDto>() {
  /**
   * The position of each name in this list is the number selectName returns for it, so the cases
   * in fromJson must follow the same order; -1 means the key is not in the list.
   */
  val options: JsonReader.Options = JsonReader.Options.of("headline", "caption", "publishedTime", "entities")

  /**
   * One adapter serves both headline and caption; the "headline" argument only names the property
   * that errors report.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "headline")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publishedTime")

  val entitiesAdapter: JsonAdapter<List<Entity>> = moshi.adapter(Types.newParameterizedType(List::class.java, Entity::class.java), emptySet(), "entities")

  override fun fromJson(reader: JsonReader): MetadataDto {
    var headline: String? = null
    var caption: String? = null
    var publishedTime: String? = null
    var entities: List<Entity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // skipName and skipValue together drop a key the model doesn't know along with its whole
          // value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> headline = nullableStringAdapter.fromJson(reader)
        1 -> caption = nullableStringAdapter.fromJson(reader)
        // If a key appears twice, the later value wins.
        2 -> publishedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedTime", "publishedTime", reader)
        3 -> entities = entitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entities", "entities", reader)
      }
    }
    reader.endObject()
    // The non-null properties that were absent keep the defaults the model gives them.
    val defaults = MetadataDto()
    return MetadataDto(
            headline = headline,
            caption = caption,
            publishedTime = publishedTime ?: defaults.publishedTime,
            entities = entities ?: defaults.entities
    )
  }

  override fun toJson(writer: JsonWriter, value: MetadataDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("publishedTime")
    stringAdapter.toJson(writer, value.publishedTime)
    writer.name("entities")
    entitiesAdapter.toJson(writer, value.entities)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MetadataDto)"
}
