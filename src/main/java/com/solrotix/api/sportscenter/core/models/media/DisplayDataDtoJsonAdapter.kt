/*
 * Reads and writes DisplayDataDto as a JSON object with image, metadata and actionItems,
 * delegating each to an adapter taken from Moshi. Unknown names are skipped, and when a name
 * repeats the last value wins. Only image is checked for null.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * An absent image takes the model's default; an explicit null image fails. metadata and
 * actionItems may be null or absent.
 */
class DisplayDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisplayDataDto>() {
  val options: JsonReader.Options = JsonReader.Options.of("image", "metadata", "actionItems")

  val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(), "image")

  /**
   * The nullable adapter type lets a JSON null reach the model without an error.
   */
  val metadataAdapter: JsonAdapter<MetadataDto?> = moshi.adapter(MetadataDto::class.java, emptySet(), "metadata")

  val actionItemsAdapter: JsonAdapter<ActionItemsDto?> = moshi.adapter(ActionItemsDto::class.java, emptySet(), "actionItems")

  override fun fromJson(reader: JsonReader): DisplayDataDto {
    var image: ImageDto? = null
    var metadata: MetadataDto? = null
    var actionItems: ActionItemsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null image throws here; an absent one falls back after the loop.
        0 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        // A null value, or no value at all, leaves metadata null; the same holds for actionItems.
        1 -> metadata = metadataAdapter.fromJson(reader)
        2 -> actionItems = actionItemsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The elvis operator builds DisplayDataDto() only when image was absent, to take its default
    // image.
    return DisplayDataDto(
            image = image ?: DisplayDataDto().image,
            metadata = metadata,
            actionItems = actionItems
    )
  }

  override fun toJson(writer: JsonWriter, value: DisplayDataDto?) {
    // Callers that need null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    // metadata and actionItems are written even when they are null.
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("actionItems")
    actionItemsAdapter.toJson(writer, value.actionItems)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisplayDataDto)"
}
