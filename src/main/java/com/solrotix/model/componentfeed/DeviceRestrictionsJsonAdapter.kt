/*
 * Converts DeviceRestrictions to and from a JSON object with "devices" and "type" keys through
 * Moshi. fromJson reads the keys in any order and hands each value to its own nested adapter. It
 * then builds the object through a reflective constructor that gives any key it did not read its
 * default value. toJson writes both keys in a fixed order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class DeviceRestrictionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceRestrictions>() {
  /**
   * selectName returns the index into this list: 0 for "devices", 1 for "type", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devices", "type")

  private val devicesAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "devices")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<DeviceRestrictions>? = null

  public override fun fromJson(reader: JsonReader): DeviceRestrictions {
    var devices: List<String>? = null
    var type: String? = null
    // Holds one bit per constructor parameter, and all bits start set; a bit that is still set
    // tells the constructor to use that parameter's default. For example, if only "type" is
    // present, -1 and 0xfffffffd gives -3, so bit 0 stays set and devices falls back to its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          devices = devicesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, however deeply
          // nested the ignored value is.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<DeviceRestrictions> = this.constructorRef ?:
        DeviceRestrictions::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The arguments must match the looked-up signature: the two fields, then the bit mask, then
    // null for the marker parameter.
    return localConstructor.newInstance(
      devices,
      type,
      mask0,
      null
    )
  }

  /**
   * A null DeviceRestrictions is rejected here, so callers that need to write null must wrap the
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceRestrictions?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    devicesAdapter.toJson(writer, value_.devices)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeviceRestrictions").append(')') }
}
