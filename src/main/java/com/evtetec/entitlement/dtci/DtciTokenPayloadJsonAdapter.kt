/*
 * Reads and writes DtciTokenPayload as a JSON object through Moshi. The delegate adapters are
 * resolved once in the constructor and reused on every call. fromJson matches each key against a
 * fixed name table by index and keeps values in nullable locals, in whatever order the keys
 * arrive. It builds the payload only after the object closes, throwing if any of the eight keys
 * was absent or null. toJson writes the same eight keys in a fixed order.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DtciTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DtciTokenPayload>() {
  /**
   * selectName returns a key's position in this table, so the order here must match branches 0 to
   * 7 in fromJson; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub",
      "exp",
      "iat",
      "iss",
      "aud",
      "entitlements",
      "origin",
      "trust_level")

  /**
   * One adapter is shared by sub, iss, aud and origin; the last argument only labels the lookup in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expires")

  /**
   * Used for both iat and trust_level, so those values must fit in an Int, while exp alone goes
   * through the Long adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "issuedAt")

  private val listOfDtciEntitlementAdapter: JsonAdapter<List<DtciEntitlement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DtciEntitlement::class.java),
      emptySet(), "entitlements")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DtciTokenPayload").append(')') }

  public override fun fromJson(reader: JsonReader): DtciTokenPayload {
    var subscriptionId: String? = null
    var expires: Long? = null
    var issuedAt: Int? = null
    var issuer: String? = null
    var audience: String? = null
    var entitlements: List<DtciEntitlement>? = null
    var origin: String? = null
    var trustLevel: Int? = null


    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in the table; a key repeated in the object overwrites
      // its earlier value.
      when (reader.selectName(options)) {
          // An explicit JSON null throws at once, naming both the Kotlin property and the JSON
          // key.
          0 ->
              subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
              "sub", reader)
          1 -> expires = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires",
              "exp", reader)
          2 -> issuedAt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt",
              "iat", reader)
          3 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
              "iss", reader)
          4 -> audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience",
              "aud", reader)
          5 -> entitlements = listOfDtciEntitlementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlements",
              "entitlements", reader)
          6 -> origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin",
              "origin", reader)
          7 -> trustLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trustLevel",
              "trust_level", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Unknown keys and their values, nested ones included, are discarded, so extra fields
            // do not fail parsing.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Every property is required: for example, an object lacking trust_level leaves that local
    // null, and missingProperty throws even if the other seven parsed.
    return DtciTokenPayload(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "sub",
        reader),
        expires = expires ?: throw Util.missingProperty("expires", "exp", reader),
        issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
        issuer = issuer ?: throw Util.missingProperty("issuer", "iss", reader),
        audience = audience ?: throw Util.missingProperty("audience", "aud", reader),
        entitlements = entitlements ?: throw Util.missingProperty("entitlements", "entitlements",
        reader),
        origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
        trustLevel = trustLevel ?: throw Util.missingProperty("trustLevel", "trust_level", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DtciTokenPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("exp")
    longAdapter.toJson(writer, value_.expires)
    writer.name("iat")
    intAdapter.toJson(writer, value_.issuedAt)
    writer.name("iss")
    stringAdapter.toJson(writer, value_.issuer)
    writer.name("aud")
    stringAdapter.toJson(writer, value_.audience)
    writer.name("entitlements")
    listOfDtciEntitlementAdapter.toJson(writer, value_.entitlements)
    writer.name("origin")
    stringAdapter.toJson(writer, value_.origin)
    writer.name("trust_level")
    intAdapter.toJson(writer, value_.trustLevel)
    writer.endObject()
  }
}
