/*
 * Converts BetResponse to and from a JSON object whose only key is "Content", delegating the list
 * to a Moshi adapter for List<Content>. fromJson skips every other key and records in a mask
 * whether Content was seen. It then builds the result directly, or through the cached synthetic
 * defaults constructor, so that a missing key yields the default list.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetResponse>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("Content")

  private val contentAdapter: JsonAdapter<List<Content>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "content")

  @Volatile
  private var cachedConstructor: Constructor<BetResponse>? = null

  override fun fromJson(reader: JsonReader): BetResponse {
    reader.beginObject()
    var content: List<Content>? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for Content throws, reporting property content and key Content.
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "content",
              "Content",
              reader)
          // Plain assignment works because bit 0 is the only parameter bit; a repeated key keeps
          // the last list read.
          mask = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves mask at -1, so the reflective path runs and content gets its
    // default empty list.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return BetResponse(content as List<Content>)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor = this.cachedConstructor ?: BetResponse::class.java.getDeclaredConstructor(
        List::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
      ).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
        content,
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * 33 is 21 characters for "GeneratedJsonAdapter(", plus 11 for "BetResponse", plus 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BetResponse").append(')')
    }
}
