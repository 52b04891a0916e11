/*
 * Converts ActiveSessionResultWrapper to and from a JSON object with one key, activeSession, whose
 * value goes through the Session adapter taken from the Moshi instance at construction. fromJson
 * scans the object's keys, keeps the last activeSession value it sees, skips every other key, and
 * then builds the wrapper. toJson writes that single key.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActiveSessionResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveSessionResultWrapper>() {
  /**
   * selectName returns 0 for activeSession and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activeSession")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter<Session>(Session::class.java,
      emptySet(), "activeSession")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ActiveSessionResultWrapper").append(')') }

  @Suppress("RedundantNullableReturnType")
  public override fun fromJson(reader: JsonReader): ActiveSessionResultWrapper {
    var activeSession: Session? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key only fails after the loop.
        0 -> activeSession = sessionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activeSession", "activeSession", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Throws when the key never appeared, for example for an empty object {}.
    return ActiveSessionResultWrapper(
        activeSession = activeSession ?: throw Util.missingProperty("activeSession", "activeSession", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveSessionResultWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("activeSession")
    sessionAdapter.toJson(writer, value_.activeSession)
    writer.endObject()
  }
}
