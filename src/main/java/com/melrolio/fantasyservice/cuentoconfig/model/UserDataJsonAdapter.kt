package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for UserData; the JSON key is the property's own name.
 */
class UserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<UserData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')')
  }

  override fun fromJson(reader: JsonReader): UserData {
    var token: String? = null
    // Bit 0 starts set and is cleared when token is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present null is kept as null.
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown keys are skipped, name and value, so extra JSON fields never fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserData(
        token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          UserData::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserData?) {
    // A JSON null cannot be written here; null values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
