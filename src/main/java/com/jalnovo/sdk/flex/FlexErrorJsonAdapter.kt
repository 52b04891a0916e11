/*
 * Converts FlexError to and from a JSON object with the keys id, status, name, message, timestamp
 * and details. Strings go through one shared nullable String adapter and details through a
 * nullable list adapter. fromJson records in a bit mask which keys it saw. When all six appear it
 * calls the constructor directly; otherwise it calls the defaults constructor by reflection, so
 * absent fields take FlexError's declared defaults.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexError>() {
  /**
   * The order of these keys fixes the indices that selectName returns and that the when branches
   * match on, so a change here must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "name",
      "message", "timestamp", "details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableListOfFlexErrorDetailsAdapter:
      JsonAdapter<List<FlexError.FlexErrorDetails>?> =
      moshi.adapter<List<FlexError.FlexErrorDetails>?>(Types.newParameterizedType(MutableList::class.java,
      FlexError.FlexErrorDetails::class.java), emptySet(), "details")

  /**
   * This is looked up on the first read that needs defaults and reused afterwards. Volatile makes
   * the cached reference visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FlexError>? = null

  override fun toString(): String {
    return/* ktlint-disable no-multi-spaces */"GeneratedJsonAdapter(FlexError)"/* ktlint-enable no-multi-spaces */
  }

  public override fun fromJson(reader: JsonReader): FlexError {
    var id: String? = null
    var status: String? = null
    var name: String? = null
    var message: String? = null
    var timestamp: String? = null
    var details: List<FlexError.FlexErrorDetails>? = null
    // All bits start set and each key read clears its own bit, so a bit still set means that
    // parameter was absent. A key sent as explicit null still clears its bit, so null is passed
    // instead of the default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000001.inv()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000002.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000004.inv()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000008.inv()
        }
        4 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and  0x000010.inv()
        }
        5 -> {
          details = nullableListOfFlexErrorDetailsAdapter.fromJson(reader)
          mask0 = mask0 and  0x000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was seen. If only id and
    // status were read, the mask is 0xfffffffc, and bits 2 to 5 make the defaults constructor
    // supply name, message, timestamp and details.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with default values are present
      return FlexError(id = id, status = status, name = name, message = message, timestamp =
          timestamp, details = details)
    }

    // Reflectively invoke the synthetic defaults constructor with the parameters,
    // using the incrementing `mask` values to determine which parameters should use their
    // default values.
    val localConstructor: Constructor<FlexError> = this.constructorRef
        ?: FlexError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        MutableList::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The trailing null fills the marker parameter that sets the defaults constructor apart from
    // the primary one.
    return localConstructor.newInstance(
        id,
        status,
        name,
        message,
        timestamp,
        details,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    // Every key is written even when its value is null, but a default Moshi JsonWriter drops null
    // entries unless serializeNulls is enabled.
    writer.name("details")
    nullableListOfFlexErrorDetailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }
}
