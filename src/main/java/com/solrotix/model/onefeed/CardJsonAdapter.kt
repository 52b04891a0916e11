/*
 * Converts Card to and from JSON objects through Moshi, handing each field to a typed adapter that
 * is obtained once when this adapter is built. fromJson matches each name against a fixed options
 * table and records in a bit mask which optional fields were present. It then builds the Card
 * through Kotlin's synthetic defaults constructor, which is looked up by reflection once and then
 * cached in constructorRef. toJson writes every field in the same order as the options table,
 * using the same delegate adapters. Nested cards are read and written by recursing through a
 * List<Card> adapter.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Card>() {
  /**
   * Index order here is the contract for the when branches in fromJson, because selectName returns
   * a name's position: id is 6 and header is 14. Reordering the names without renumbering the
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "attributes",
      "availabilityBadge", "content", "contentTypeBadge", "detailTags", "id", "metadataTags",
      "primaryText", "secondaryText", "thumbnail","logo", "type", "cards", "header")

  private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter(Attributes::class.java, emptySet(), "attributes")

  private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
      moshi.adapter(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

  private val nullableContentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  private val nullableContentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> =
      moshi.adapter(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

  private val nullableListOfDetailTagAdapter: JsonAdapter<List<DetailTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(),
      "detailTags")

  /**
   * This non-null String adapter is used only for id, the one parameter without a default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfMetadataTagAdapter: JsonAdapter<List<MetadataTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MetadataTag::class.java),
      emptySet(), "metadataTags")

  /**
   * Shared by primaryText, secondaryText and type; the field name passed here only labels the
   * adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "primaryText")

  /**
   * Serves both the thumbnail and logo fields.
   */
  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  /**
   * Requesting List<Card> while the Card adapter is being built is what lets nested cards parse,
   * since each element goes back through a Card adapter.
   */
  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cards")

  private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java,
      emptySet(), "header")

  /**
   * Holds the cached reflective constructor. It is volatile so a value set by one thread is seen
   * by the others, and a race between threads at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Card>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }

  override fun fromJson(reader: JsonReader): Card {
    var actions: Actions? = null
    var attributes: Attributes? = null
    var availabilityBadge: AvailabilityBadge? = null
    var content: Content? = null
    var contentTypeBadge: ContentTypeBadge? = null
    var detailTags: List<DetailTag>? = null
    var id: String? = null
    var metadataTags: List<MetadataTag>? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    var thumbnail: Thumbnail? = null
    var logoField: Thumbnail? = null
    var type: String? = null
    var cards: List<Card>? = null
    var header: Header? = null
    // Starts with all 32 bits set, meaning "use the default" for every parameter, and field index
    // n clears bit n when that field is read. Example: {"id":"a","type":"x"} clears only bit 12,
    // giving 0xffffefff, so type comes from the JSON and every other optional field falls back to
    // null.
    var mask0 = -1
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit. The result matches the default anyway,
          // because every default is null.
          actions = this.nullableActionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attributes = this.nullableAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          availabilityBadge = this.nullableAvailabilityBadgeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = this.nullableContentAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contentTypeBadge = this.nullableContentTypeBadgeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          detailTags = this.nullableListOfDetailTagAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        // No mask bit is cleared here: bit 6 stays set, but the constructor has no default for id,
        // so the value passed in is used. A JSON null fails immediately, while an absent id fails
        // only after the whole object has been read.
        6 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        7 -> {
          metadataTags = this.nullableListOfMetadataTagAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          primaryText = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          secondaryText = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          thumbnail = this.nullableThumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          logoField = this.nullableThumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          cards = this.nullableListOfCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          header = this.nullableHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    // The constructor lookup below must list the exact parameter types of Card's primary
    // constructor, followed by an int mask and the default marker. Adding a field to Card means
    // updating this type list, the options table, a when branch with its mask bit, and toJson.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<Card> = this.constructorRef
        ?: Card::class.java.getDeclaredConstructor(Actions::class.java, Attributes::class.java,
        AvailabilityBadge::class.java, Content::class.java, ContentTypeBadge::class.java,
        List::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, Thumbnail::class.java, Thumbnail::class.java, String::class.java,
        List::class.java, Header::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order, then the mask, then a null marker. The
    // synthetic constructor substitutes the default for each parameter whose mask bit is still
    // set.
    return localConstructor.newInstance(
        actions,
        attributes,
        availabilityBadge,
        content,
        contentTypeBadge,
        detailTags,
        id ?: throw Util.missingProperty("id", "id", reader),
        metadataTags,
        primaryText,
        secondaryText,
        thumbnail,
        logoField,
        type,
        cards,
        header,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * A null Card throws instead of being written; callers that need null output wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Card?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is named even when its value is null. With Moshi's default JsonWriter settings a
    // null value drops its name, so null fields appear in the output only when serializeNulls is
    // enabled.
    writer.beginObject()
    writer.name("actions")
    this.nullableActionsAdapter.toJson(writer, value_.actions)
    writer.name("attributes")
    this.nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("availabilityBadge")
    this.nullableAvailabilityBadgeAdapter.toJson(writer, value_.availabilityBadge)
    writer.name("content")
    this.nullableContentAdapter.toJson(writer, value_.content)
    writer.name("contentTypeBadge")
    this.nullableContentTypeBadgeAdapter.toJson(writer, value_.contentTypeBadge)
    writer.name("detailTags")
    this.nullableListOfDetailTagAdapter.toJson(writer, value_.detailTags)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("metadataTags")
    this.nullableListOfMetadataTagAdapter.toJson(writer, value_.metadataTags)
    writer.name("primaryText")
    this.nullableStringAdapter.toJson(writer, value_.primaryText)
    writer.name("secondaryText")
    this.nullableStringAdapter.toJson(writer, value_.secondaryText)
    writer.name("thumbnail")
    this.nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("logo")
    this.nullableThumbnailAdapter.toJson(writer, value_.logo)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value_.type)
    writer.name("cards")
    this.nullableListOfCardAdapter.toJson(writer, value_.cards)
    writer.name("header")
    this.nullableHeaderAdapter.toJson(writer, value_.header)
    writer.endObject()
  }
}
