/*
 * Reads and writes IdentityState as a JSON object with the keys profile and event. The constructor
 * takes the single type argument for T, then asks Moshi for a profile adapter for that type and
 * for an IdentityEvent adapter. Both fromJson and toJson hand each field to those two adapters.
 */
package com.evtetec.identity.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

class IdentityStateJsonAdapter<T : IdentityProfile>(
  moshi: Moshi,
  types: kotlin.Array<out Type>
) : JsonAdapter<IdentityState<T>>() {
  // Checked before the adapters below read types[0].
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("profile", "event")

  /**
   * This adapter is resolved once from types[0], so the profile JSON format is whatever Moshi's
   * adapter for that type produces.
   */
  private val tIdentityProfileAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "profile")

  private val identityEventAdapter: JsonAdapter<IdentityEvent> =
      moshi.adapter<IdentityEvent>(IdentityEvent::class.java, emptySet(), "event")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(IdentityState)") }

  override fun fromJson(reader: JsonReader): IdentityState<T> {
    reader.beginObject()
    var profile: T? = null
    var event: IdentityEvent? = null
    while (reader.hasNext()) {
      // selectName returns the index in options: 0 means profile, 1 means event, and -1 means any
      // other key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          profile = tIdentityProfileAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("profile", "profile", reader)
        }
        1 -> {
          event = identityEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may come in any order, but both must appear. A missing key throws only after the whole
    // object has been consumed.
    return IdentityState<T>(
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IdentityState<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    tIdentityProfileAdapter.toJson(writer, value_.profile)
    writer.name("event")
    identityEventAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
