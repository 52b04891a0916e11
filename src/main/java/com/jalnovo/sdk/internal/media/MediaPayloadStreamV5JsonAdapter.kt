/*
 * Reads and writes MediaPayloadStreamV5 as a single JSON object through Moshi. Each field is
 * handled by an adapter that is looked up once in the constructor. fromJson matches keys against a
 * fixed name table, collects values into locals and builds the data class at the end. toJson
 * writes every field name in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MediaPayloadStreamV5JsonAdapter : JsonAdapter<MediaPayloadStreamV5> {
  private val options: JsonReader.Options

  private val nullableListOfPrioritizedUrlAdapter:
      JsonAdapter<List<PrioritizedUrl>?>

  private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?>

  private val listOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>>

  private val playbackRenditionsAdapter: JsonAdapter<PlaybackRenditions>

  private val nullableQosDecisionsResponseAdapter: JsonAdapter<QosDecisionsResponse?>

  public constructor(moshi: Moshi) : super() {
    // The order of these names fixes the index that selectName returns, and the when branches in
    // fromJson depend on it: "complete" is 0 and "qosDecisions" is 5.
    this.options =
        JsonReader.Options.of("complete", "slide", "attributes", "variants", "renditions",
        "qosDecisions")
    // complete and slide share one element type, so this adapter also decodes slide at index 1.
    this.nullableListOfPrioritizedUrlAdapter = moshi.adapter<List<PrioritizedUrl>?>(Types.newParameterizedType(List::class.java, PrioritizedUrl::class.java), emptySet(), "complete")
    this.nullablePlaybackAttributesAdapter =
        moshi.adapter<PlaybackAttributes?>(PlaybackAttributes::class.java, emptySet(), "attributes")
    this.listOfPlaybackVariantAdapter = moshi.adapter<List<PlaybackVariant>>(Types.newParameterizedType(List::class.java, PlaybackVariant::class.java), emptySet(), "variants")
    this.playbackRenditionsAdapter = moshi.adapter<PlaybackRenditions>(PlaybackRenditions::class.java, emptySet(), "renditions")
    this.nullableQosDecisionsResponseAdapter =
        moshi.adapter<QosDecisionsResponse?>(QosDecisionsResponse::class.java, emptySet(),
        "qosDecisions")
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MediaPayloadStreamV5").append(')') }

  public override fun fromJson(reader: JsonReader): MediaPayloadStreamV5 {
    // The locals start as null so that a missing key can be replaced with the constructor's
    // defaults at the end.
    var complete: List<PrioritizedUrl>? = null
    var slide: List<PrioritizedUrl>? = null
    var attributes: PlaybackAttributes? = null
    var variants: List<PlaybackVariant>? = null
    var renditions: PlaybackRenditions? = null
    var qosDecisions: QosDecisionsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Index -1 means the key is not in the name table. Skipping both the name and the value
          // keeps the reader lined up on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> complete = this.nullableListOfPrioritizedUrlAdapter.fromJson(reader)
        1 -> slide = this.nullableListOfPrioritizedUrlAdapter.fromJson(reader)
        2 -> attributes = this.nullablePlaybackAttributesAdapter.fromJson(reader)
        // variants and renditions are non-null, so an explicit JSON null throws here. An absent
        // key gets a default instead: {} yields variants = [] and renditions =
        // PlaybackRenditions().
        3 -> variants = this.listOfPlaybackVariantAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("variants", "variants", reader)
        4 -> renditions = this.playbackRenditionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("renditions", "renditions", reader)
        5 -> qosDecisions = this.nullableQosDecisionsResponseAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MediaPayloadStreamV5(
        complete = complete,
        slide = slide,
        attributes = attributes,
        variants = variants ?: emptyList(),
        renditions = renditions ?: PlaybackRenditions(),
        qosDecisions = qosDecisions,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: MediaPayloadStreamV5?) {
    // Nullable values are written by wrapping this adapter with nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The names are always written. Whether a null field shows up in the output depends on the
    // writer's serializeNulls setting.
    writer.name("complete")
    this.nullableListOfPrioritizedUrlAdapter.toJson(writer, `value_`.complete)
    writer.name("slide")
    this.nullableListOfPrioritizedUrlAdapter.toJson(writer, `value_`.slide)
    writer.name("attributes")
    this.nullablePlaybackAttributesAdapter.toJson(writer, `value_`.attributes)
    writer.name("variants")
    this.listOfPlaybackVariantAdapter.toJson(writer, `value_`.variants)
    writer.name("renditions")
    this.playbackRenditionsAdapter.toJson(writer, `value_`.renditions)
    writer.name("qosDecisions")
    this.nullableQosDecisionsResponseAdapter.toJson(writer, `value_`.qosDecisions)
    writer.endObject()
  }
}
