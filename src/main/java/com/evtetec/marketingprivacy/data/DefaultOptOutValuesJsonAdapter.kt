/*
 * Reads and writes DefaultOptOutValues as JSON through a single String adapter. While reading, a
 * four-bit mask records which of the four properties appeared. When all did, the primary
 * constructor is called. Otherwise the mask goes to the Kotlin defaults constructor, which is
 * looked up reflectively once and cached, so absent fields become empty strings.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultOptOutValuesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DefaultOptOutValues>() {
  /**
   * The index order maps to branches 0 to 3 below; the second entry is the JSON key for
   * additionalString.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tcString", "addtlString",
      "groups", "usPrivacy")

  /**
   * One String adapter serves all four properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tcString")

  @Volatile
  private var constructorRef: Constructor<DefaultOptOutValues>? = null

  override fun toString(): String {
    return buildString(41) { append("GeneratedJsonAdapter(DefaultOptOutValues)") }
  }

  override fun fromJson(reader: JsonReader): DefaultOptOutValues? {
    var tcString: String? = null
    var additionalString: String? = null
    var groups: String? = null
    var usPrivacy: String? = null

    // Bits 0 to 3 track tcString, additionalString, groups and usPrivacy in that order; a set bit
    // marks an absent property.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws an error naming both the property and the JSON key, and a
            // repeated key keeps the last value.
            tcString = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("tcString", "tcString", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            additionalString = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("additionalString", "addtlString", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            groups = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("groups", "groups", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            usPrivacy = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("usPrivacy", "usPrivacy", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are consumed and ignored, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON holding only tcString and groups gives -1 with bits 0 and 2 cleared, which is
    // 0xfffffffa. The reflective constructor then fills additionalString and usPrivacy with empty
    // strings.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DefaultOptOutValues(
          tcString!!,
          additionalString!!,
          groups!!,
          usPrivacy!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DefaultOptOutValues::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      this.constructorRef = localConstructor
      return localConstructor.newInstance(
          tcString,
          additionalString,
          groups,
          usPrivacy,
          mask0,
      null)
    }
  }

  /**
   * Writes additionalString under addtlString, the key the reader expects.
   */
  override fun toJson(writer: JsonWriter, value_: DefaultOptOutValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tcString")
    stringAdapter.toJson(writer, value_.tcString)
    writer.name("addtlString")
    stringAdapter.toJson(writer, value_.additionalString)
    writer.name("groups")
    stringAdapter.toJson(writer, value_.groups)
    writer.name("usPrivacy")
    stringAdapter.toJson(writer, value_.usPrivacy)
    writer.endObject()
  }

}
