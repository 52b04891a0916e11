/*
 * Reads and writes MessageParams as a JSON object with the keys "url", "type" and "data", using
 * Moshi's String adapter and ExitModalData adapter. fromJson records in a bit mask which keys it
 * saw. If it saw all three, it calls the plain constructor. Otherwise it calls a constructor found
 * by reflection that takes the mask and fills in defaults for the missing properties. toJson
 * always writes all three keys.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.article.ExitModalData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageParams>() {
  /**
   * The order here sets the indexes that selectName returns: 0 is url, 1 is type and 2 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val exitModalDataAdapter: JsonAdapter<ExitModalData?> =
      moshi.adapter(ExitModalData::class.java, emptySet(), "data")

  /**
   * The constructor is looked up on first need and then cached; concurrent first calls may each
   * look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MessageParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MessageParams)"

  public override fun fromJson(reader: JsonReader): MessageParams? {
    // Starts with every bit set; each key that is read clears its own bit (url bit 0, type bit 1,
    // data bit 2).
    var mask0: Int = -1
    var url: String? = null
    var type: String? = null
    var data: ExitModalData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are skipped, not rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = stringAdapter.fromJson(reader)
          // A key clears its bit even when its value is JSON null, so null is passed through
          // rather than replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          data = exitModalDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared. Example: {"url":"x"} leaves mask0 at
    // 0xfffffffe, so this test fails and type and data take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return MessageParams(url, type, data)
    }
    // Bits still set in mask0 mark properties missing from the JSON; the synthetic
    // constructor fills those with their default values.
    val currentConstructorRef: Constructor<MessageParams> = this.constructorRef ?: MessageParams::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, ExitModalData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
    this.constructorRef = currentConstructorRef
    return currentConstructorRef.newInstance(url, type, data, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: MessageParams?) {
    if (value == null) {
      // Null values are refused here; callers that need them must wrap the adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    exitModalDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
