/*
 * Maps FlexExecutionResponse to and from a JSON object with the keys data, metadata and error.
 * Each value is handed to the adapter Moshi supplies for its type, so nested objects such as
 * FlexError go through their own adapters. Reading tracks the seen keys in a mask and falls back
 * to the reflective defaults constructor when any key is missing. Writing emits the three keys in
 * a fixed order.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexExecutionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexExecutionResponse>() {
  /**
   * Indices 0, 1 and 2 from selectName map to data, metadata and error in the when below, and -1
   * marks an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "metadata", "error")

  private val nullableExecutionResponseAdapter: JsonAdapter<ExecutionResponse?> =
      moshi.adapter<ExecutionResponse?>(ExecutionResponse::class.java, emptySet(), "data")

  private val nullableFlexResponseMetadataAdapter: JsonAdapter<FlexResponseMetadata?> =
      moshi.adapter<FlexResponseMetadata?>(FlexResponseMetadata::class.java, emptySet(), "metadata")

  /**
   * The error object is parsed by whichever FlexError adapter Moshi resolves, so its key handling
   * follows that adapter.
   */
  private val nullableFlexErrorAdapter: JsonAdapter<FlexError?> =
      moshi.adapter<FlexError?>(FlexError::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<FlexExecutionResponse>? = null

  override fun toString(): String {
    return/* ktlint-disable no-multi-spaces */"GeneratedJsonAdapter(FlexExecutionResponse)"/* ktlint-enable no-multi-spaces */
  }

  public override fun fromJson(reader: JsonReader): FlexExecutionResponse? {
    var data: ExecutionResponse? = null
    var metadata: FlexResponseMetadata? = null
    var error: FlexError? = null
    // Each key read clears bit 0, 1 or 2. A key present with a JSON null value still counts as
    // seen and passes null.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableExecutionResponseAdapter.fromJson(reader)
          mask0 = mask0 and  0x000001.inv()
        }
        1 -> {
          metadata = nullableFlexResponseMetadataAdapter.fromJson(reader)
          mask0 = mask0 and  0x000002.inv()
        }
        2 -> {
          error = nullableFlexErrorAdapter.fromJson(reader)
          mask0 = mask0 and  0x000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. With only data present the mask is
    // 0xfffffffe, so metadata and error take the constructor defaults, which are null here.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with default values are present
      return FlexExecutionResponse(data = data, metadata = metadata, error = error)
    }

    // Reflectively invoke the synthetic defaults constructor with the parameters,
    // using the incrementing `mask` values to determine which parameters should use their
    // default values.
    val localConstructor: Constructor<FlexExecutionResponse> = this.constructorRef
        ?: FlexExecutionResponse::class.java.getDeclaredConstructor(ExecutionResponse::class.java,
        FlexResponseMetadata::class.java, FlexError::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The mask tells the defaults constructor which parameters to replace, and the final null
    // fills its marker argument.
    return localConstructor.newInstance(
        data,
        metadata,
        error,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexExecutionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are still named here, but a default Moshi JsonWriter omits them unless
    // serializeNulls is on.
    writer.name("data")
    nullableExecutionResponseAdapter.toJson(writer, value.data)
    writer.name("metadata")
    nullableFlexResponseMetadataAdapter.toJson(writer, value.metadata)
    writer.name("error")
    nullableFlexErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
