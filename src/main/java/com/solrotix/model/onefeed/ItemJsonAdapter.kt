/*
 * Converts Item objects to and from JSON objects with Moshi, handing each property to an adapter
 * that Moshi supplies for its type. fromJson walks the object's names through the options table.
 * It stores each matched value in a local and clears that property's bit in an Int mask. It then
 * passes the values, the mask and a null marker to Item's default-argument constructor, which
 * fills every property whose bit is still set from its declared default. That constructor is
 * looked up once and kept in constructorRef. toJson names all twenty properties in a fixed order,
 * and the items property nests further Item objects.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Item>() {
  /**
   * Position in this table is the index selectName returns, and each index matches a when branch
   * and a mask bit: "id" is index 0 and bit 0, "items" is 19 and bit 19. Reordering or inserting
   * names here shifts both, and fromJson must be changed to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cellStyle",
      "cellType", "isPremium", "event", "article", "video", "parentDate", "parentId", "parentType",
      "publishedDate", "type", "autoPlaySettings", "nextVideoURL", "tracking", "articlePosition",
      "nowId", "videoId", "adTag", "items")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one String adapter, requested under the name "cellStyle", serves all eleven String
   * properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cellStyle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPremium")

  private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java,
      emptySet(), "event")

  private val nullableArticleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
      emptySet(), "video")

  private val nullableListOfAutoPlaySettingsAdapter:
      JsonAdapter<List<AutoPlaySettings>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AutoPlaySettings::class.java), emptySet(), "autoPlaySettings")

  private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "articlePosition")

  /**
   * Lists are requested as a parameterized List type so Moshi builds an adapter that knows the
   * element type; here the element is Item itself, so nested items recurse through Moshi's Item
   * adapter.
   */
  private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<Item>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Item)"

  /**
   * Expects the reader at the start of a JSON object and leaves it past that object's end. Each
   * local starts null and changes only when its name appears; a repeated name keeps the last value
   * read.
   */
  override fun fromJson(reader: JsonReader): Item {
    // Mask of properties still to be defaulted: -1 sets all 32 bits, and each read clears bit n
    // for option n. Only bits 0 to 19 stand for properties.
    var result: Int = -1
    var __id: Long? = null
    var __cellStyle: String? = null
    var __cellType: String? = null
    var __isPremium: Boolean? = null
    var __event: Event? = null
    var __article: Article? = null
    var __video: Video? = null
    var __parentDate: String? = null
    var __parentId: String? = null
    var __parentType: String? = null
    var __publishedDate: String? = null
    var __type: String? = null
    var __autoPlaySettings: List<AutoPlaySettings>? = null
    var __nextVideoURL: String? = null
    var __tracking: Tracking? = null
    var __articlePosition: Int? = null
    var __nowId: String? = null
    var __videoId: String? = null
    var __adTag: String? = null
    var __items: List<Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          __id = nullableLongAdapter.fromJson(reader)
          // The hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt keeps
          // the low 32 bits. Example: reading "id" turns -1 into 0xfffffffe; if "type" is also
          // read, bit 11 clears too, giving 0xfffff7fe. An explicit JSON null still clears the
          // bit, so that property becomes null rather than its default.
          result = (result and 0xfffffffeL.toInt())
        }
        1 -> {
          __cellStyle = nullableStringAdapter.fromJson(reader)
          result = (result and 0xfffffffdL.toInt())
        }
        2 -> {
          __cellType = nullableStringAdapter.fromJson(reader)
          result = (result and 0xfffffffbL.toInt())
        }
        3 -> {
          __isPremium = nullableBooleanAdapter.fromJson(reader)
          result = result and 0xfffffff7L.toInt()
        }
        4 -> {
          __event = nullableEventAdapter.fromJson(reader)
          result = result and 0xffffffefL.toInt()
        }
        5 -> {
          __article = nullableArticleAdapter.fromJson(reader)
          result = result and 0xffffffdfL.toInt()
        }
        6 -> {
          __video = nullableVideoAdapter.fromJson(reader)
          result = result and 0xffffffbfL.toInt()
        }
        7 -> {
          __parentDate = nullableStringAdapter.fromJson(reader)
          result = result and 0xffffff7fL.toInt()
        }
        8 -> {
          __parentId = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffffeffL.toInt()
        }
        9 -> {
          __parentType = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffffdffL.toInt()
        }
        10 -> {
          __publishedDate = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffffbffL.toInt()
        }
        11 -> {
          __type = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffff7ffL.toInt()
        }
        12 -> {
          __autoPlaySettings = nullableListOfAutoPlaySettingsAdapter.fromJson(reader)
          result = result and 0xffffefffL.toInt()
        }
        13 -> {
          __nextVideoURL = nullableStringAdapter.fromJson(reader)
          result = result and 0xffffdfffL.toInt()
        }
        14 -> {
          __tracking = nullableTrackingAdapter.fromJson(reader)
          result = result and 0xffffbfffL.toInt()
        }
        15 -> {
          __articlePosition = nullableIntAdapter.fromJson(reader)
          result = result and 0xffff7fffL.toInt()
        }
        16 -> {
          __nowId = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffeffffL.toInt()
        }
        17 -> {
          __videoId = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffdffffL.toInt()
        }
        18 -> {
          __adTag = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffbffffL.toInt()
        }
        19 -> {
          __items = nullableListOfItemAdapter.fromJson(reader)
          result = result and 0xfff7ffffL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic constructor defaulting unspecified parameters
    @Suppress("UNCHECKED_CAST")
    var localConstructor: Constructor<Item>? = this.constructorRef
    if (localConstructor == null) {
      // The types must follow Item's primary constructor in order, then the Int mask and
      // DefaultConstructorMarker that Kotlin's default-argument constructor takes; any mismatch
      // makes getDeclaredConstructor throw NoSuchMethodException.
      localConstructor = Item::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Event::class.java, Article::class.java, Video::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Tracking::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
    }
    // The mask goes in the Int slot and null in the marker slot; every property whose bit is still
    // set takes Item's declared default instead of the null held in its local.
    val instance = localConstructor!!.newInstance(__id, __cellStyle, __cellType, __isPremium, __event,
        __article, __video, __parentDate, __parentId, __parentType, __publishedDate, __type,
        __autoPlaySettings, __nextVideoURL, __tracking, __articlePosition, __nowId, __videoId,
        __adTag, __items, result, null)
    return instance
  }

  /**
   * Writes each name in options order, each value through the same adapter fromJson reads it with.
   */
  override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("cellStyle")
    nullableStringAdapter.toJson(writer, value.cellStyle)
    writer.name("cellType")
    nullableStringAdapter.toJson(writer, value.cellType)
    writer.name("isPremium")
    nullableBooleanAdapter.toJson(writer, value.isPremium)
    writer.name("event")
    nullableEventAdapter.toJson(writer, value.event)
    writer.name("article")
    nullableArticleAdapter.toJson(writer, value.article)
    writer.name("video")
    nullableVideoAdapter.toJson(writer, value.video)
    writer.name("parentDate")
    nullableStringAdapter.toJson(writer, value.parentDate)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value.parentId)
    writer.name("parentType")
    nullableStringAdapter.toJson(writer, value.parentType)
    writer.name("publishedDate")
    nullableStringAdapter.toJson(writer, value.publishedDate)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("autoPlaySettings")
    nullableListOfAutoPlaySettingsAdapter.toJson(writer, value.autoPlaySettings)
    writer.name("nextVideoURL")
    nullableStringAdapter.toJson(writer, value.nextVideoURL)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value.tracking)
    writer.name("articlePosition")
    nullableIntAdapter.toJson(writer, value.articlePosition)
    writer.name("nowId")
    nullableStringAdapter.toJson(writer, value.nowId)
    writer.name("videoId")
    nullableStringAdapter.toJson(writer, value.videoId)
    writer.name("adTag")
    nullableStringAdapter.toJson(writer, value.adTag)
    writer.name("items")
    nullableListOfItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
