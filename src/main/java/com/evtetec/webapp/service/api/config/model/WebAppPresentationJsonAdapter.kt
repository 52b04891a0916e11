/*
 * Reads and writes WebAppPresentation as JSON with Moshi, using one Boolean adapter for showHeader
 * and one shared nullable adapter for the three colour and style options. fromJson clears one mask
 * bit per key read, bits 0 to 3 in name-list order. When all four keys appear it calls the
 * constructor directly; otherwise the mask goes to the cached synthetic constructor, so absent
 * properties take their declared defaults.
 */
package com.evtetec.webapp.service.api.config.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "DEPRECATION")
public class WebAppPresentationJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebAppPresentation>() {
  /**
   * Index in this list equals the mask bit cleared for that key, so order must match the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("showHeader",
      "headerColor", "canvasColor", "statusBarStyle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showHeader")

  private val nullableWebAppPresentationOptionAdapter: JsonAdapter<WebAppPresentationOption?> =
      moshi.adapter(WebAppPresentationOption::class.java, emptySet(), "headerColor")

  @Volatile
  private var constructorRef: Constructor<WebAppPresentation>? = null

  override fun toString(): String = Strings.buildString(40,
      "GeneratedJsonAdapter(WebAppPresentation)")

  override fun fromJson(reader: JsonReader): WebAppPresentation? {
    // Placeholder only; if showHeader is absent its bit stays set and the constructor uses its own
    // default instead of this false.
    var showHeader: Boolean? = false
    var headerColor: WebAppPresentationOption? = null
    var canvasColor: WebAppPresentationOption? = null
    var statusBarStyle: WebAppPresentationOption? = null
    // Unlike WebAppJsonAdapter, every property here has a default, so bit 0 is cleared too.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for showHeader is an error rather than a fallback to the default.
          showHeader = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showHeader", "showHeader", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // Explicit null is stored and clears bit 1, overriding any default with null.
          headerColor = nullableWebAppPresentationOptionAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          canvasColor = nullableWebAppPresentationOptionAdapter.fromJson(
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          statusBarStyle = nullableWebAppPresentationOptionAdapter.fromJson(
              reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 all cleared, i.e. all four keys were read.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor directly
      return WebAppPresentation(
          showHeader = showHeader!!,
          headerColor = headerColor,
          canvasColor = canvasColor,
          statusBarStyle = statusBarStyle
      )
    }
    // We've got some optional properties, so we're going to use the synthetic constructor, which
    // is a Kotlin one-off thingie.
    val constructorRef = this.constructorRef ?:
        WebAppPresentation::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        WebAppPresentationOption::class.java, WebAppPresentationOption::class.java,
        WebAppPresentationOption::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Example: JSON with only headerColor leaves mask 0xfffffffd, so showHeader, canvasColor and
    // statusBarStyle take their defaults.
    return constructorRef.newInstance(
        showHeader,
        headerColor,
        canvasColor,
        statusBarStyle,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Always writes all four keys in name-list order, with null options written as null values.
   */
  override fun toJson(writer: JsonWriter, value_: WebAppPresentation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showHeader")
    booleanAdapter.toJson(writer, value_.showHeader)
    writer.name("headerColor")
    nullableWebAppPresentationOptionAdapter.toJson(writer, value_.headerColor)
    writer.name("canvasColor")
    nullableWebAppPresentationOptionAdapter.toJson(writer, value_.canvasColor)
    writer.name("statusBarStyle")
    nullableWebAppPresentationOptionAdapter.toJson(writer, value_.statusBarStyle)
    writer.endObject()
  }
}
