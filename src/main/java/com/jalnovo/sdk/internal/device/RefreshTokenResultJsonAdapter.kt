/*
 * Converts RefreshTokenResult to and from a JSON object whose single key, activeSession, is read
 * and written through the ActiveSession adapter from Moshi. Keys other than activeSession are
 * skipped.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activeSession")

  /**
   * Resolved once at construction, so each parse reuses the same delegate adapter.
   */
  private val activeSessionAdapter: JsonAdapter<ActiveSession> =
      moshi.adapter(ActiveSession::class.java, emptySet(), "activeSession")

  override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResult)"

  override fun fromJson(reader: JsonReader): RefreshTokenResult {
    var activeSession: ActiveSession? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull. A repeated key keeps the last value.
        0 -> activeSession = activeSessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeSession", "activeSession", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent activeSession fails with missingProperty, so a returned result always carries a
    // session.
    return RefreshTokenResult(
        activeSession = activeSession ?: throw Util.missingProperty("activeSession", "activeSession", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenResult?) {
    // Writing null throws here. Wrapping with nullSafe() writes null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeSession")
    activeSessionAdapter.toJson(writer, value_.activeSession)
    writer.endObject()
  }
}
