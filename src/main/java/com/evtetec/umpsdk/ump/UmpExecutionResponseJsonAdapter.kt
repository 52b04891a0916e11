/*
 * Reads and writes UmpExecutionResponse as a JSON object with content, details and status keys.
 * fromJson records in a bitmask which keys appeared and chooses a constructor path from it.
 * content and status reject an explicit JSON null, while details accepts one. Unknown keys are
 * skipped, and toJson writes all three fields in a fixed order.
 */
package com.evtetec.umpsdk.ump

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for [UmpExecutionResponse]; missing properties fall back to the
 * constructor defaults through the synthetic default-arguments constructor.
 */
internal class UmpExecutionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UmpExecutionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "details", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<UmpExecutionResponse>? = null

  public override fun toString(): String = StringBuilderHelper.appendWithCapacity(42, "GeneratedJsonAdapter(UmpExecutionResponse)", "toString(...)")

  public override fun fromJson(reader: JsonReader): UmpExecutionResponse {
    // Starts with every bit set; bit 1 stands for content, 2 for details and 4 for status, and a
    // set bit means that key is still missing.
    var mask0 = -1
    var content: String? = null
    var details: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          // Clearing the bit records that content was supplied, so its default will not be
          // applied.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 1, 2 and 4 cleared, so all three keys were read and the casts hold
    // because null content or status already threw.
    if (mask0 == -8) {
      return UmpExecutionResponse(
          content = content as String,
          details = details,
          status = status as String
      )
    }
    // Reads the volatile cache once per call; two threads may both look up the constructor, which
    // only repeats identical work.
    val localConstructor: Constructor<UmpExecutionResponse>? = constructorRef
    return if (localConstructor == null) {
      val constructor = UmpExecutionResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java)
      constructorRef = constructor
      // Set bits in mask0 select defaulted arguments: with only content read mask0 is -2, so
      // details becomes null and status failure; the trailing null fills the
      // DefaultConstructorMarker slot.
      constructor.newInstance(content, details, status, mask0, null)
    } else {
      localConstructor.newInstance(content, details, status, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UmpExecutionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
