/*
 * Converts ExchangeDeviceGrantForAccessTokenMutationRequest to and from JSON with the keys query,
 * variables and operationName. The two strings go through one shared String adapter, and variables
 * go through a nested adapter taken from Moshi. fromJson tracks in mask0 whether operationName,
 * the only parameter with a declared default, appeared. It then builds the request with either the
 * primary constructor or a reflected defaults constructor cached in constructorRef. toJson writes
 * all three keys in a fixed order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExchangeDeviceGrantForAccessTokenMutationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequest>() {
  /**
   * Positions 0, 1 and 2 here are the case numbers handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val
      exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequestVariables>
      =
      moshi.adapter(ExchangeDeviceGrantForAccessTokenMutationRequestVariables::class.java,
      emptySet(), "variables")

  /**
   * Filled by the first parse that lacks operationName and reused after that; it is volatile so
   * other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef:
      Constructor<ExchangeDeviceGrantForAccessTokenMutationRequest>? = null

  override fun toString(): String = buildString(70) { append("GeneratedJsonAdapter(").append("ExchangeDeviceGrantForAccessTokenMutationRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenMutationRequest {
    var query: String? = null
    var variables: ExchangeDeviceGrantForAccessTokenMutationRequestVariables? = null
    var operationName: String? = null
    // -1 marks every defaultable parameter as absent; bit 2 belongs to operationName, the third
    // constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
        1 -> variables = exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("variables", "variables", reader)
        2 -> {
          operationName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("operationName", "operationName", reader)
          // -5 is binary ...11111011, so it clears bit 2 alone: -1 and -5 gives -5, which equals
          // 0xfffffffb.
          mask0 = mask0 and -5
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    if (mask0 == 0xfffffffb.toInt()) {
      return ExchangeDeviceGrantForAccessTokenMutationRequest(
          query = query ?: throw Util.missingProperty("query", "query", reader),
          variables =
              variables ?: throw Util.missingProperty("variables", "variables", reader),
          operationName = operationName as String
      )
    } else {
      // Bit 2 left set tells the synthetic constructor to replace the null operationName with its
      // default, exchangeDeviceGrantForAccessToken.
      val localConstructor: Constructor<ExchangeDeviceGrantForAccessTokenMutationRequest> =
          this.constructorRef ?: ExchangeDeviceGrantForAccessTokenMutationRequest::class.java.getDeclaredConstructor(String::class.java,
              ExchangeDeviceGrantForAccessTokenMutationRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          query ?: throw Util.missingProperty("query", "query", reader),
          variables ?: throw Util.missingProperty("variables", "variables", reader),
          operationName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenMutationRequest?) {
    // Null input throws here; wrap with nullSafe to accept nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter.toJson(writer, value_.variables)
    writer.name("operationName")
    stringAdapter.toJson(writer, value_.operationName)
    writer.endObject()
  }
}
