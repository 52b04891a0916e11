/*
 * Reads and writes ActionItemsDto with Moshi, using nullable adapters for both fields. Absent
 * keys, explicit nulls and unknown keys are all accepted, so this adapter keeps no error set and
 * never throws JsonDataException itself.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionItemsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionItemsDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("share", "like")

  val shareAdapter: JsonAdapter<CollectionShare?> = moshi.adapter(CollectionShare::class.java, emptySet(), "share")

  val likeAdapter: JsonAdapter<CollectionLike?> = moshi.adapter(CollectionLike::class.java, emptySet(), "like")

  override fun fromJson(reader: JsonReader): ActionItemsDto {
    reader.beginObject()
    var share: CollectionShare? = null
    var like: CollectionLike? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for share or like is stored as null, the same result as leaving the key out,
        // and a repeated key overwrites the earlier value.
        0 -> share = shareAdapter.fromJson(reader)
        1 -> like = likeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ActionItemsDto(
            share = share,
            like = like
    )
  }

  override fun toJson(writer: JsonWriter, value: ActionItemsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written in this fixed order for every value, including fields that are null.
    writer.beginObject()
    writer.name("share")
    shareAdapter.toJson(writer, value.share)
    writer.name("like")
    likeAdapter.toJson(writer, value.like)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionItemsDto)"
}
