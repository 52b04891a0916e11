/*
 * Reads and writes LaunchImageSelectorResponse with Moshi under the keys requestId and titleBar.
 * fromJson scans the object first. It then builds through the primary constructor when titleBar
 * appeared, or otherwise through a reflective defaults constructor cached in constructorRef.
 * toJson always writes both keys, in a fixed order.
 */
package com.solrotix.fantasy.imageSelector

import com.solrotix.image.selector.model.TitleBarColors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LaunchImageSelectorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaunchImageSelectorResponse>() {
  /**
   * The order matters: selectName returns 0 for requestId and 1 for titleBar, which matches the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "titleBar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  private val nullableTitleBarColorsAdapter: JsonAdapter<TitleBarColors?> =
      moshi.adapter(TitleBarColors::class.java, emptySet(), "titleBarColors")

  /**
   * Volatile, so a constructor stored by one thread is visible to others; until it is stored, each
   * caller does the reflective lookup itself.
   */
  @Volatile
  private var constructorRef: Constructor<LaunchImageSelectorResponse>? = null

  public override fun fromJson(reader: JsonReader): LaunchImageSelectorResponse {
    var requestId: String? = null
    var titleBarColors: TitleBarColors? = null
    // A bit mask of parameters that still need defaults. -1 sets every bit; -3 clears bit 1 (value
    // 2), which marks titleBarColors as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for requestId fails here with unexpectedNull. A missing key fails
        // only after the loop, with missingProperty.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)

        1 -> {
          titleBarColors = nullableTitleBarColorsAdapter.fromJson(reader)
          // titleBarColors was present, so its default value is not used
          mask0 = -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a present titleBar changes the mask, so this path needs no defaults. An object holding
    // only requestId keeps -1 and takes the reflective path below.
    if (mask0 == -3) {
      return LaunchImageSelectorResponse(
          requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          titleBarColors = titleBarColors
      )
    }
    // Missing values are filled in by the synthetic defaults constructor
    val localConstructor: Constructor<LaunchImageSelectorResponse> = this.constructorRef
        ?: LaunchImageSelectorResponse::class.java.getDeclaredConstructor(String::class.java,
            TitleBarColors::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
        titleBarColors,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: LaunchImageSelectorResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("titleBar")
    nullableTitleBarColorsAdapter.toJson(writer, value.titleBarColors)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact result length: 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LaunchImageSelectorResponse").append(')') }
}
