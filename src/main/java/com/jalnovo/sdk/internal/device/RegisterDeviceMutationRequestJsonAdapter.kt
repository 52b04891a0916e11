/*
 * Converts RegisterDeviceMutationRequest to and from JSON with Moshi. Because operationName has a
 * default, fromJson records in a bit mask whether that key was read. It then calls either the
 * primary constructor or, through reflection, the synthetic constructor that applies the default.
 * toJson writes all three keys.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceMutationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceMutationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

  private val registerDeviceMutationRequestVariablesAdapter:
      JsonAdapter<RegisterDeviceMutationRequestVariables> = moshi.adapter(RegisterDeviceMutationRequestVariables::class.java,
      emptySet(), "variables")

  /**
   * Holds the reflectively found defaults constructor so later reads skip getDeclaredConstructor;
   * volatile makes a value cached by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterDeviceMutationRequest>? = null

  /**
   * 51 = 21 prefix characters + 29 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceMutationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterDeviceMutationRequest {
    var query: String? = null
    var variables: RegisterDeviceMutationRequestVariables? = null
    var operationName: String? = null
    // Every bit starts set, meaning use the default; bit 2 (value 4) stands for operationName, the
    // third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
      1 -> variables = registerDeviceMutationRequestVariablesAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("variables", "variables", reader)
      2 -> {
        operationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operationName",
            "operationName", reader)
        // Clears bit 2: -1 and -5 gives -5, marking operationName as supplied.
        mask0 = mask0 and -5
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // -5 means every defaulted parameter was read, so the cast is sound and the primary
    // constructor suffices.
    if (mask0 == -5) {
      return RegisterDeviceMutationRequest(
          query = query ?: throw Util.missingProperty("query", "query", reader),
          variables = variables ?: throw Util.missingProperty("variables", "variables", reader), operationName =
          operationName as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      // The synthetic defaults constructor fills in operationName when it was absent.
      val localConstructor: Constructor<RegisterDeviceMutationRequest> = this.constructorRef ?:
          RegisterDeviceMutationRequest::class.java.getDeclaredConstructor(String::class.java,
          RegisterDeviceMutationRequestVariables::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask and the null marker the synthetic signature requires.
      // A set bit 2 in the mask makes the constructor substitute registerDevice for the null
      // operationName.
      return localConstructor.newInstance(
          query ?: throw Util.missingProperty("query", "query", reader),
          variables ?: throw Util.missingProperty("variables", "variables", reader),
          operationName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceMutationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    registerDeviceMutationRequestVariablesAdapter.toJson(writer, value_.variables)
    writer.name("operationName")
    stringAdapter.toJson(writer, value_.operationName)
    writer.endObject()
  }
}
