/*
 * Reads and writes PairingRequestApplication as a JSON object in which "id" and "name" may be null
 * or absent and "version" is required. Values are gathered key by key into locals, unknown keys
 * are dropped, and the object is built after the closing brace. toJson passes the three keys to
 * the writer in the order id, name, version.
 */
package com.jalnovo.sdk.sockets

class PairingRequestApplicationJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalnovo.sdk.sockets.PairingRequestApplication>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "name", "version")

  /**
   * This nullable adapter serves both id and name, so a JSON null leaves the value null instead of
   * throwing.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter<kotlin.String?>(kotlin.String::class.java, kotlin.collections.emptySet(), "id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "version")

  override fun toString(): kotlin.String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PairingRequestApplication").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader):
      com.jalnovo.sdk.sockets.PairingRequestApplication {
    var id: kotlin.String? = null
    var name: kotlin.String? = null
    var version: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent "id" and an explicit "id":null both end up as null, so the result can't tell
        // them apart.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> version = stringAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.jalnovo.sdk.sockets.PairingRequestApplication(
        id = id,
        name = name,
        version = version ?: throw
            com.squareup.moshi.internal.Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: com.jalnovo.sdk.sockets.PairingRequestApplication?): kotlin.Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null id is handed to the writer as a null value, and whether the key then appears depends
    // on the writer's null-serialization setting.
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
