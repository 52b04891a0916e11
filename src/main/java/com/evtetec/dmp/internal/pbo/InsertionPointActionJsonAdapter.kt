/*
 * Converts InsertionPointAction to and from a JSON object that holds a single type key. Unknown
 * keys are skipped. If type is present, the plain constructor is used. If it is absent, the mask
 * stays at -1 and a cached reflective constructor applies the class default SKIP.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InsertionPointActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsertionPointAction>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val insertionPointActionTypeAdapter: JsonAdapter<InsertionPointActionType> =
      moshi.adapter(InsertionPointActionType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InsertionPointAction>? = null

  override fun fromJson(reader: JsonReader): InsertionPointAction {
    var type: InsertionPointActionType? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null type throws; only an absent key receives the default.
          type = insertionPointActionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // With only one parameter, the mask is assigned directly. 0xFFFFFFFE is -1 with bit 1
          // cleared.
          mask0 = 0xFFFFFFFE.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFFE.toInt()) {
      return InsertionPointAction(
        type = type!!
      )
    }
    // Reached only when type never appeared, so mask0 is -1 and type is passed as null for the
    // default to replace.
    val localConstructor: Constructor<InsertionPointAction> = this.constructorRef ?:
        InsertionPointAction::class.java.getDeclaredConstructor(InsertionPointActionType::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      type,
      mask0,
      null
    )
  }

  /**
   * Always writes the type key, using the same enum adapter that fromJson reads with.
   */
  override fun toJson(writer: JsonWriter, value_: InsertionPointAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    insertionPointActionTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 42 is the length of GeneratedJsonAdapter(InsertionPointAction).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InsertionPointAction").append(')') }
}
