/*
 * Reads and writes VideoResponse as a JSON object with eight keys, reusing one Int adapter for the
 * three count fields and one String adapter for status and timestamp. fromJson skips unknown keys,
 * rejects a null content or productAPIURL, and tracks in a bit mask which keys it saw. If it saw
 * every key it builds the object directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so absent keys get their declared
 * defaults.
 */
package com.solrotix.model.video

import com.solrotix.model.componentfeed.Item
import com.solrotix.model.componentfeed.SectionRefreshRules
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {

  val content: JsonAdapter<List<Item>>

  val productAPIURL: JsonAdapter<List<String>>

  val int: JsonAdapter<Int?>

  val sectionRefreshRules: JsonAdapter<SectionRefreshRules?>

  val string: JsonAdapter<String?>

  init {
    content = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "content")

    productAPIURL = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "productAPIURL")
    int = moshi.adapter(Int::class.javaObjectType, emptySet(), "resultsCount")
    sectionRefreshRules = moshi.adapter(SectionRefreshRules::class.java, emptySet(), "sectionRefreshRules")
    string = moshi.adapter(String::class.java, emptySet(), "status")
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(VideoResponse)")
  }

  /**
   * All eight keys are written in options order, and a null value_ throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: VideoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    content.toJson(writer, value_.content)

    writer.name("productAPIURL")
    productAPIURL.toJson(writer, value_.productAPIURL)

    writer.name("resultsCount")
    int.toJson(writer, value_.resultsCount)

    writer.name("resultsLimit")
    int.toJson(writer, value_.resultsLimit)

    writer.name("resultsOffset")
    int.toJson(writer, value_.resultsOffset)

    writer.name("sectionRefreshRules")
    sectionRefreshRules.toJson(writer, value_.sectionRefreshRules)

    writer.name("status")
    string.toJson(writer, value_.status)

    writer.name("timestamp")
    string.toJson(writer, value_.timestamp)

    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VideoResponse {
    // Bit i is cleared when the key at options index i is read, so bits 0 to 7 track the eight
    // fields.
    var _mask = -1
    var content: List<Item>? = null
    var productAPIURL: List<String>? = null
    var int: Int? = null
    var int1: Int? = null
    var int2: Int? = null
    var sectionRefreshRules: SectionRefreshRules? = null
    var string: String? = null
    var string1: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = this.content.fromJson(reader)
          // If the adapter returns null for content, for example on a JSON null, reading fails. An
          // absent key instead leaves the bit set, so the empty-list default applies.
          // productAPIURL below follows the same rule.
          if (content == null) {
            throw Util.unexpectedNull(
                "content", "content", reader
            )
          }
          // Non-null value read
          _mask = _mask and 0xfffffffe.toInt()
        }
        1 -> {
          productAPIURL = this.productAPIURL.fromJson(reader)
          if (productAPIURL == null) {
            throw Util.unexpectedNull(
                "productAPIURL", "productAPIURL", reader
            )
          }
          // Non-null value read
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here clears the bit and gives resultsCount null rather than its default 0.
          // The other nullable fields behave the same way.
          int = this.int.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          int1 = this.int.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        4 -> {
          int2 = this.int.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }
        5 -> {
          sectionRefreshRules = this.sectionRefreshRules.fromJson(reader)
          _mask = _mask and 0xffffffdf.toInt()
        }
        6 -> {
          string = this.string.fromJson(reader)
          _mask = _mask and 0xffffffbf.toInt()
        }
        7 -> {
          string1 = this.string.fromJson(reader)
          _mask = _mask and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()

    // 0xffffff00 means all eight keys were read, and the null checks above then guarantee that
    // both list casts hold. For example, with only content and status present the mask is
    // 0xffffffbe, which takes the else branch.
    if (_mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val localResult = VideoResponse(
          content = content as List<Item>,
          productAPIURL = productAPIURL as List<String>,
          resultsCount = int,
          resultsLimit = int1,
          resultsOffset = int2,
          sectionRefreshRules = sectionRefreshRules,
          status = string,
          timestamp = string1
       )
      return localResult
    } else {
      // Reflectively invoke the synthetic defaults constructor (Kotlin compiler generated), using the default marker types
      val localConstructor: Constructor<VideoResponse>? =
          this@VideoResponseJsonAdapter.constructorRef ?:
          VideoResponse::class.java.getDeclaredConstructor(
              List::class.java,
              List::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              SectionRefreshRules::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).apply { this@VideoResponseJsonAdapter.constructorRef = this }
          // With mask 0xffffffbe the constructor keeps content and status and uses defaults for
          // the rest: an empty productAPIURL, counts of 0, and null refresh rules and timestamp.
          return localConstructor!!.newInstance(
              content,
              productAPIURL,
              int,
              int1,
              int2,
              sectionRefreshRules,
              string,
              string1,
              _mask,
              null // default constructor marker
          )
      }
  }

  @Volatile
  var constructorRef: Constructor<VideoResponse>? = null

  /**
   * selectName returns the index into this list, and that index matches both the when branches and
   * the mask bits.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "content",
      "productAPIURL",
      "resultsCount",
      "resultsLimit",
      "resultsOffset",
      "sectionRefreshRules",
      "status",
      "timestamp"
  )
}
