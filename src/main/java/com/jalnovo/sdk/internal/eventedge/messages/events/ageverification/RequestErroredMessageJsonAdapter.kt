/*
 * Reads and writes RequestErroredMessage as a JSON object with five keys. The id fields and
 * errorCode share the String adapter, and timestamp uses the DateTime adapter. fromJson clears one
 * mask bit per key it reads. When all five keys arrive, it builds the message directly. Otherwise
 * it passes the mask to the reflective default-argument constructor, which fills the gaps with the
 * class defaults. toJson always writes every key, so a message written here and read back takes
 * the direct path.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Moshi JSON adapter for [RequestErroredMessage].
 */
@Suppress("unused")
internal class RequestErroredMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RequestErroredMessage>() {

    /**
     * Holds the default-argument constructor once it has been looked up, so reflection runs only
     * on the first read that lacks a key.
     */
    @Volatile
    private var constructorRef: Constructor<RequestErroredMessage>? = null

    /**
     * selectName returns the index of the matching string here, or -1 for any other key; the when
     * cases depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId", "accountId", "profileId", "timestamp", "errorCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): RequestErroredMessage {
        return reader.run {
            // one bit per field, cleared once that field has been read
            var mask0 = -1
            // return values
            var deviceId: String? = null
            var accountId: String? = null
            var profileId: String? = null
            var timestamp: DateTime? = null
            var errorCode: String? = null

            // read fields
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit null fails in Util.unexpectedNull, so only a missing key, never
                    // a null value, leads to a default.
                    0 -> {
                        // DeviceId
                        deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        // AccountId
                        accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                        mask0 = mask0 and 2.inv()
                    }
                    2 -> {
                        // ProfileId
                        profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                        mask0 = mask0 and 4.inv()
                    }
                    3 -> {
                        // Timestamp
                        timestamp = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                        mask0 = mask0 and 8.inv()
                    }
                    4 -> {
                        // ErrorCode
                        errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                        // 0x10 is the fifth bit, which belongs to errorCode; the bits 1, 2, 4, 8
                        // and 0x10 together cover the low five bits.
                        mask0 = mask0 and 0x10.inv()
                    }
                    -1 -> skipName().also { skipValue() } // unknown - ignore
                }
            }
            endObject()

            // create message
            if (mask0 == -32) {
                // -1 with its five low bits cleared is -32, so this branch means every key was
                // read and every variable is non-null.
                return@run RequestErroredMessage(
                    deviceId as String
                    , accountId as String
                    , profileId as String
                    , timestamp as DateTime
                    , errorCode as String
                )
            }
            // missing fields take the constructor's default values
            val localConstructor: Constructor<RequestErroredMessage> = constructorRef
                ?: RequestErroredMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The set bits name the parameters that take defaults. For example, with only
            // errorCode absent the mask is -32 or 16 = -16, so errorCode becomes an empty string.
            // With timestamp absent, DateTime() supplies the current time.
            return@run localConstructor.newInstance(deviceId, accountId, profileId, timestamp, errorCode, mask0, null)
        }
    }

    /**
     * A null message throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RequestErroredMessage?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            // open message
            beginObject()

            // DeviceId
            name("deviceId")
            stringAdapter.toJson(writer, value_.deviceId)

            // AccountId
            name("accountId")
            stringAdapter.toJson(writer, value_.accountId)

            // ProfileId
            name("profileId")
            stringAdapter.toJson(writer, value_.profileId)

            // Timestamp
            name("timestamp")
            dateTimeAdapter.toJson(writer, value_.timestamp)

            // ErrorCode
            name("errorCode")
            stringAdapter.toJson(writer, value_.errorCode)

            // close message
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(RequestErroredMessage)".toString()
}
