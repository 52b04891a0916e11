/*
 * Reads and writes FlexError.FlexErrorDetails as a JSON object with the string keys code and
 * issue, both through one nullable String adapter. Unknown keys are skipped. A bit mask tracks
 * which of the two keys appeared, and the mask picks between the direct constructor and the
 * defaults constructor, which is found by reflection and cached.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexError_FlexErrorDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexError.FlexErrorDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "issue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<FlexError.FlexErrorDetails>? = null

  override fun toString(): String {
    return/* ktlint-disable no-multi-spaces */"GeneratedJsonAdapter(FlexError.FlexErrorDetails)"/* ktlint-enable no-multi-spaces */
  }

  public override fun fromJson(reader: JsonReader): FlexError.FlexErrorDetails? {
    var code: String? = null
    var issue: String? = null
    // Bit 0 stands for code and bit 1 for issue. A read clears the bit, including when the value
    // is JSON null, and a repeated key overwrites the earlier value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000001.inv()
        }
        1 -> {
          issue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were seen. If only code arrived, the mask stays 0xfffffffd, and
    // the set bit 1 tells the defaults constructor to use issue's declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are present
      return FlexError.FlexErrorDetails(code = code, issue = issue)
    }

    // Reflectively invoke the synthetic defaults constructor with the parameters,
    // using the incrementing `mask` values to determine which parameters should use their
    // default values.
    val localConstructor: Constructor<FlexError.FlexErrorDetails> = this.constructorRef
        ?: FlexError.FlexErrorDetails::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The null passed last fills the constructor's marker parameter.
    return localConstructor.newInstance(
        code,
        issue,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexError.FlexErrorDetails?) {
    // Null input is rejected here; callers that need nulls wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("issue")
    nullableStringAdapter.toJson(writer, value.issue)
    writer.endObject()
  }
}
