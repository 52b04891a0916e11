/*
 * Converts RedeemCompletedMessage to and from a four-key JSON object while keeping the Kotlin
 * constructor defaults. fromJson records in a bit mask which keys it has read. When all four
 * arrive, it calls the constructor directly. Otherwise it calls the synthetic defaults
 * constructor, found by reflection and cached in a volatile field. toJson always writes all four
 * keys. A JSON null for any key throws, while an absent key falls back to its default.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.joda.time.DateTime

class RedeemCompletedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemCompletedMessage>() {

  private val options = JsonReader.Options.of("deviceId", "accountId", "profileId", "timestamp")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")
  private val dateTimeAdapter = moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "timestamp")

  @Volatile
  private var constructorRef: Constructor<RedeemCompletedMessage>? = null

  override fun toString(): String {
    val stringBuilder = StringBuilder(44)
    stringBuilder.append("GeneratedJsonAdapter(").append("RedeemCompletedMessage").append(")")
    return stringBuilder.toString()
  }

  override fun fromJson(reader: JsonReader): RedeemCompletedMessage {
    var deviceId: String? = null
    var accountId: String? = null
    var profileId: String? = null
    var timestamp: DateTime? = null

    // mask0 starts with every bit set. Reading a key clears its bit (deviceId 1, accountId 2,
    // profileId 4, timestamp 8), so any bit still set marks a property that needs its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
          // If a key repeats, the later value overwrites the earlier one; clearing the bit again
          // changes nothing.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          timestamp = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -16 is -1 with bits 1, 2, 4 and 8 cleared (binary ...11110000), which means every key was
    // read. Example: with only deviceId and timestamp present, mask0 = -1 & ~1 & ~8 = -10, so the
    // else branch runs.
    return if (mask0 == -16) {
      RedeemCompletedMessage(
        deviceId = deviceId as String,
        accountId = accountId as String,
        profileId = profileId as String,
        timestamp = timestamp as DateTime
      )
    } else {
      var constructorRef = constructorRef
      if (constructorRef == null) {
        // The trailing Int and marker parameters match the extra constructor Kotlin emits for
        // default arguments; the Int receives the mask.
        constructorRef = RedeemCompletedMessage::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          DateTime::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        )!!
        this.constructorRef = constructorRef
      }

      // Properties that were not read are passed as null. The constructor replaces each one whose
      // mask bit is still set with its default, and the final null fills the marker slot.
      constructorRef.newInstance(deviceId, accountId, profileId, timestamp, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RedeemCompletedMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)

    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)

    writer.name("profileId")
    stringAdapter.toJson(writer, value_.profileId)

    writer.name("timestamp")
    dateTimeAdapter.toJson(writer, value_.timestamp)

    writer.endObject()
  }
}
