/*
 * Maps FlexResponseMetadata to and from a JSON object with the single key configurationId, which
 * must be a non-null string whenever it appears. When the key is present the constructor is called
 * directly; when it is absent, the cached defaults constructor fills in the declared empty-string
 * default.
 */
package com.jalnovo.sdk.flex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexResponseMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlexResponseMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configurationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "configurationId")

  @Volatile
  private var constructorRef: Constructor<FlexResponseMetadata>? = null

  override fun toString(): String {
    return/* ktlint-disable no-multi-spaces */"GeneratedJsonAdapter(FlexResponseMetadata)"/* ktlint-enable no-multi-spaces */
  }

  public override fun fromJson(reader: JsonReader): FlexResponseMetadata? {
    var configurationId: String? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here throws a JsonDataException that names the field, instead of
          // falling back to the default.
          configurationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configurationId",
              "configurationId", reader)
          // With only one parameter, the mask is set outright to -1 with bit 0 cleared instead of
          // being cleared by a bitwise and.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cast is sound because the mask only matches after a non-null value was stored. If the
    // key never appears, the mask stays -1, and the reflective call receives null with bit 0 set,
    // so configurationId becomes "".
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present
      return FlexResponseMetadata(configurationId = configurationId as String)
    }

    // Reflectively invoke the synthetic defaults constructor with the parameters,
    // using the incrementing `mask` values to determine which parameters should use their
    // default values.
    val localConstructor: Constructor<FlexResponseMetadata> = this.constructorRef ?:
        FlexResponseMetadata::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        configurationId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FlexResponseMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurationId")
    stringAdapter.toJson(writer, value.configurationId)
    writer.endObject()
  }
}
