/*
 * Converts RedeemErroredMessage to and from a five-key JSON object while keeping the Kotlin
 * constructor defaults. fromJson matches keys against the options table, reads values through a
 * shared String adapter and a DateTime adapter, and clears one mask bit for each key read. With
 * all five keys present, it calls the constructor directly. Otherwise it invokes the reflected
 * defaults constructor, which is cached after the first lookup. toJson writes all five keys in
 * declaration order.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.joda.time.DateTime

class RedeemErroredMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemErroredMessage>() {

    /**
     * The index of each name is the case number used below; errorCode is 4.
     */
    private val options = JsonReader.Options.of("deviceId", "accountId", "profileId", "timestamp", "errorCode")

    /**
     * This one String adapter serves deviceId, accountId, profileId and errorCode alike.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceId")
    private val dateTimeAdapter = moshi.adapter<DateTime>(DateTime::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<RedeemErroredMessage>? = null

    override fun toString(): String {
        val stringBuilder = StringBuilder(42)
        stringBuilder.append("GeneratedJsonAdapter(").append("RedeemErroredMessage").append(")")
        return stringBuilder.toString()
    }

    override fun fromJson(reader: JsonReader): RedeemErroredMessage {
        var deviceId: String? = null
        var accountId: String? = null
        var profileId: String? = null
        var timestamp: DateTime? = null
        var errorCode: String? = null

        // Each key read clears its own bit, so any bit still set afterwards marks a property left
        // to its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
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
                4 -> {
                  errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                  // 0x10 is bit 16, the fifth flag after 1, 2, 4 and 8, so errorCode has its own
                  // slot in the mask.
                  mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with the low five bits cleared (...11100000), which means all five keys were
        // read. Example: JSON holding only errorCode leaves mask0 = -1 & ~16 = -17, so the
        // defaults constructor fills the other four properties.
        return if (mask0 == -32) {
            RedeemErroredMessage(
                deviceId = deviceId as String,
                accountId = accountId as String,
                profileId = profileId as String,
                timestamp = timestamp as DateTime,
                errorCode = errorCode as String
            )
        } else {
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The parameters list the five property types in declaration order, then the Int
                // mask and the defaults marker. They must match the constructor exactly, or the
                // lookup fails.
                constructorRef = RedeemErroredMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )!!
                this.constructorRef = constructorRef
            }

            // Values that were never read are null here. Each one is replaced by its default
            // wherever its bit in mask0 is still set.
            constructorRef.newInstance(deviceId, accountId, profileId, timestamp, errorCode, mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null. Each property is non-null, so every key is
     * always written.
     */
    override fun toJson(writer: JsonWriter, value_: RedeemErroredMessage?) {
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

        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)

        writer.endObject()
    }
}
