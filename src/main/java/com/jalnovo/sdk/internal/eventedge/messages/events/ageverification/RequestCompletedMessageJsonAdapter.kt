/*
 * Converts RequestCompletedMessage to and from a JSON object with the keys deviceId, accountId,
 * profileId and timestamp. fromJson accepts the keys in any order and records each one it reads in
 * a bit mask. It then calls the primary constructor when every key was present, or otherwise the
 * reflective default-argument constructor, which is cached in constructorRef. toJson writes all
 * four keys in a fixed order. One String adapter serves the three id fields and a DateTime adapter
 * serves timestamp, both taken from the Moshi instance at construction.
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
 * Moshi JSON adapter for [RequestCompletedMessage].
 */
@Suppress("unused")
internal class RequestCompletedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RequestCompletedMessage>() {

    /**
     * Caches the default-argument constructor after the first lookup; it is volatile so other
     * threads see the stored handle, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RequestCompletedMessage>? = null

    /**
     * The position of each name here is the number selectName returns, so reordering these strings
     * means renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId", "accountId", "profileId", "timestamp"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): RequestCompletedMessage {
        return reader.run {
            // return values
            var deviceId: String? = null
            var accountId: String? = null
            var profileId: String? = null
            var timestamp: DateTime? = null
            // one bit per field, cleared once that field has been read
            var mask0 = -1

            // read fields
            beginObject()
            while (hasNext()) {
                // A repeated key overwrites the earlier value; its bit is already clear, so the
                // mask does not change.
                when (selectName(options)) {
                    // An explicit JSON null throws through Util.unexpectedNull before the bit is
                    // cleared, so a cleared bit always means a non-null value.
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
                    -1 -> skipName().also { skipValue() } // unknown - ignore
                }
            }
            endObject()

            // create message
            if (mask0 == -16) {
                // Reached only when all four bits were cleared: -1 with 1, 2, 4 and 8 removed is
                // -16, so the casts cannot fail.
                return@run RequestCompletedMessage(
                    deviceId as String
                    , accountId as String
                    , profileId as String
                    , timestamp as DateTime
                )
            }
            // missing fields take the constructor's default values
            val localConstructor: Constructor<RequestCompletedMessage> = constructorRef
                ?: RequestCompletedMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Bits that are still set mark the absent keys. For example, with only timestamp
            // missing the mask is -16 or 8 = -8, and the constructor then substitutes its default
            // for that parameter. The trailing null fills the DefaultConstructorMarker slot.
            return@run localConstructor.newInstance(deviceId, accountId, profileId, timestamp, mask0, null)
        }
    }

    /**
     * Rejects a null message instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RequestCompletedMessage?) {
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

            // close message
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(RequestCompletedMessage)".toString()
}
