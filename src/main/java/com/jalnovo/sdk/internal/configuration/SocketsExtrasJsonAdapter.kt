/*
 * Turns JSON into SocketsExtras and back, using an int adapter, a RetryPolicy adapter and a
 * nullable adapter for the event buffer parameters. fromJson records in mask0 which of the three
 * keys it read. After the object closes, it uses the primary constructor when all three were read
 * and the cached masked constructor otherwise. toJson writes all three properties in options
 * order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SocketsExtras.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class SocketsExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<SocketsExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageDeduplicationStoreSize", "retryPolicy", "unacknowledgedEventBuffer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "messageDeduplicationStoreSize")

    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(RetryPolicy::class.java, emptySet(), "retryPolicy")

    /**
     * Nullable adapter, so an explicit JSON null for unacknowledgedEventBuffer is accepted rather
     * than rejected.
     */
    private val nullableUnacknowledgedEventBufferParametersAdapter: JsonAdapter<UnacknowledgedEventBufferParameters?> = moshi.adapter(UnacknowledgedEventBufferParameters::class.java, emptySet(), "unacknowledgedEventBuffer")

    @Volatile
    private var constructorRef: Constructor<SocketsExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocketsExtras)"

    /**
     * Example: input with only a retryPolicy key clears bit 1, leaving mask0 at -1 and not 2 = -3.
     * The masked constructor then gives messageDeduplicationStoreSize its default 100 and
     * unacknowledgedEventBuffer null.
     */
    override fun fromJson(reader: JsonReader): SocketsExtras {
        // Starts at 0 rather than null because the masked constructor takes a primitive int, which
        // reflection cannot fill from null. When the key is absent, this 0 is passed but ignored
        // in favour of the default.
        var messageDeduplicationStoreSize: Int? = 0
        var retryPolicy: RetryPolicy? = null
        var unacknowledgedEventBuffer: UnacknowledgedEventBufferParameters? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageDeduplicationStoreSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageDeduplicationStoreSize", "messageDeduplicationStoreSize", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    retryPolicy = retryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryPolicy", "retryPolicy", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // No null check here: a JSON null clears bit 2 and stores null, the same value
                    // the default would give.
                    unacknowledgedEventBuffer = nullableUnacknowledgedEventBufferParametersAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -8) {
            // The casts hold because mask0 of -8 means all three keys were read;
            // unacknowledgedEventBuffer needs no cast because it may be null.
            @Suppress("UNCHECKED_CAST")
            return SocketsExtras(
                messageDeduplicationStoreSize = messageDeduplicationStoreSize as Int,
                retryPolicy = retryPolicy as RetryPolicy,
                unacknowledgedEventBuffer = unacknowledgedEventBuffer
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<SocketsExtras> = this.constructorRef
                ?: SocketsExtras::class.java.getDeclaredConstructor(
                    java.lang.Integer.TYPE,
                    RetryPolicy::class.java,
                    UnacknowledgedEventBufferParameters::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the parameter types given to getDeclaredConstructor: the three
            // properties, then the mask, then the marker.
            return localConstructor.newInstance(
                messageDeduplicationStoreSize,
                retryPolicy,
                unacknowledgedEventBuffer,
                mask0,
                null
            )
        }
    }

    /**
     * A null unacknowledgedEventBuffer goes through the nullable adapter as a JSON null, which the
     * writer drops together with its name unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: SocketsExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageDeduplicationStoreSize")
        intAdapter.toJson(writer, value_.messageDeduplicationStoreSize)
        writer.name("retryPolicy")
        retryPolicyAdapter.toJson(writer, value_.retryPolicy)
        writer.name("unacknowledgedEventBuffer")
        nullableUnacknowledgedEventBufferParametersAdapter.toJson(writer, value_.unacknowledgedEventBuffer)
        writer.endObject()
    }
}
