/*
 * Reads and writes TveAuth as JSON, with tokenType and token required, resource nullable, and five
 * properties that have defaults. While reading, mask0 records which of those five keys appeared.
 * If all of them did, the primary constructor is called; otherwise the constructor Kotlin provides
 * for default arguments is used through reflection, so each absent key gets its declared default.
 * That constructor is looked up once and cached in constructorRef. Writing names all eight keys in
 * declaration order.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.media.TveTokenType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TveAuthJsonAdapter(moshi: Moshi): JsonAdapter<TveAuth>() {
  /**
   * Volatile so that a lookup made on one thread is seen by the others; two threads may both look
   * it up, but each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TveAuth>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("tokenType", "token", "resource",
      "mvpd", "accessToken", "deviceIdentifier", "deviceInfo", "adobeEcid")

  private val tveTokenTypeAdapter: JsonAdapter<TveTokenType> = moshi.adapter<TveTokenType>(
      TveTokenType::class.java, emptySet(), "tokenType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * This one nullable-string adapter serves resource and all five defaulted fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "resource")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TveAuth").append(')') }

  override fun fromJson(reader: JsonReader): TveAuth {
    // Bits cleared for each defaulted property that was present in the JSON.
    var mask0 = -1
    var tokenType: TveTokenType? = null
    var token: String? = null
    var resource: String? = null
    var mvpd: String? = null
    var accessToken: String? = null
    var deviceIdentifier: String? = null
    var deviceInfo: String? = null
    var adobeEcid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> tokenType =
            this.tveTokenTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
                "tokenType", reader)
        1 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        // resource has no default, so it sets no mask bit; if the key is absent it stays null and
        // is passed on as null.
        2 -> resource = this.nullableStringAdapter.fromJson(reader)
        3 -> {
          mvpd = this.nullableStringAdapter.fromJson(reader)
          // Each defaulted key clears the bit at its constructor parameter position, 3 through 7;
          // for example, reading mvpd turns -1 into -9.
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          accessToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deviceIdentifier = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          deviceInfo = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          adobeEcid = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: call the primary constructor directly.
    if (mask0 == -249) {
      return TveAuth(
          tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
          token = token ?: throw Util.missingProperty("token", "token", reader),
          resource = resource,
          mvpd = mvpd,
          accessToken = accessToken,
          deviceIdentifier = deviceIdentifier,
          deviceInfo = deviceInfo,
          adobeEcid = adobeEcid
      )
    } else {
      // In the defaults constructor, each mask bit that is still set makes Kotlin use that
      // parameter's declared default instead of the passed argument.
      val localConstructor: Constructor<TveAuth> = this.constructorRef
          ?: TveAuth::class.java.getDeclaredConstructor(TveTokenType::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Arguments follow the declared parameter order, then come the mask and a null for the
      // marker parameter; the required fields are checked here the same way as in the direct path.
      return localConstructor.newInstance(
          tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
          token ?: throw Util.missingProperty("token", "token", reader),
          resource,
          mvpd,
          accessToken,
          deviceIdentifier,
          deviceInfo,
          adobeEcid,
          mask0,
          null
      )
    }
  }

  /**
   * Nulls in the optional fields go to the nullable adapter, and whether they show up in the
   * output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: TveAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tokenType")
    this.tveTokenTypeAdapter.toJson(writer, value_.tokenType)
    writer.name("token")
    this.stringAdapter.toJson(writer, value_.token)
    writer.name("resource")
    this.nullableStringAdapter.toJson(writer, value_.resource)
    writer.name("mvpd")
    this.nullableStringAdapter.toJson(writer, value_.mvpd)
    writer.name("accessToken")
    this.nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("deviceIdentifier")
    this.nullableStringAdapter.toJson(writer, value_.deviceIdentifier)
    writer.name("deviceInfo")
    this.nullableStringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("adobeEcid")
    this.nullableStringAdapter.toJson(writer, value_.adobeEcid)
    writer.endObject()
  }
}
