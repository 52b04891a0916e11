/*
 * Converts HttpEnvelopeManagerExtras to and from a JSON object with the keys "pollingEnabled" and
 * "pollRetryPolicy", passing each value to a Moshi adapter for Boolean or InfiniteRetryPolicy.
 * fromJson records which keys are present in a bit mask. If both keys arrive it uses the primary
 * constructor. Otherwise it uses a reflected default-argument constructor, cached in
 * constructorRef, which supplies true for pollingEnabled or a new InfiniteRetryPolicy for
 * whichever value is absent. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.configuration.eventedge.InfiniteRetryPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpEnvelopeManagerExtrasJsonAdapter(moshi: Moshi) :
    JsonAdapter<HttpEnvelopeManagerExtras>() {
    /**
     * selectName returns each key's position in this list: 0 for "pollingEnabled" and 1 for
     * "pollRetryPolicy".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pollingEnabled", "pollRetryPolicy")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "pollingEnabled",
        )

    private val infiniteRetryPolicyAdapter: JsonAdapter<InfiniteRetryPolicy> =
        moshi.adapter(
            InfiniteRetryPolicy::class.java,
            emptySet(),
            "pollRetryPolicy",
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("HttpEnvelopeManagerExtras")
            append(')')
        }

    override fun fromJson(reader: JsonReader): HttpEnvelopeManagerExtras {
        var pollingEnabled: Boolean? = false
        var pollRetryPolicy: InfiniteRetryPolicy? = null
        // A cleared bit marks a key that was read: bit 0 for pollingEnabled and bit 1 for
        // pollRetryPolicy.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys that are not recognised are discarded together with their values.
                    reader.skipValue()
                }
                0 -> {
                    pollingEnabled = booleanAdapter.fromJson(reader)
                    if (pollingEnabled == null) {
                        // A JSON null for either key throws. It is not treated as an absent key,
                        // so null never falls back to the default.
                        throw Util.unexpectedNull("pollingEnabled", "pollingEnabled", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    pollRetryPolicy = infiniteRetryPolicyAdapter.fromJson(reader)
                    if (pollRetryPolicy == null) {
                        throw Util.unexpectedNull("pollRetryPolicy", "pollRetryPolicy", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no default values are needed.
        if (mask0 == -4) {
            // When both bits are cleared, -1 loses its two lowest bits and becomes -4, so reaching
            // this line means every key was read.
            return HttpEnvelopeManagerExtras(pollingEnabled as Boolean, pollRetryPolicy as InfiniteRetryPolicy)
        } else {
            // Example: the input {"pollRetryPolicy":{...}} leaves mask0 at -2. Bit 0 is still set,
            // so the constructor ignores the pollingEnabled value passed to it and uses the
            // declared default of true.
            val localConstructor: Constructor<HttpEnvelopeManagerExtras> = this.constructorRef ?:
                HttpEnvelopeManagerExtras::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE, InfiniteRetryPolicy::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
            // The int argument is the default mask, and null fills the marker parameter that the
            // reflected signature requires.
            return localConstructor.newInstance(pollingEnabled, pollRetryPolicy, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpEnvelopeManagerExtras?) {
        if (value_ == null) {
            // Null values are rejected. To write JSON null, wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pollingEnabled")
        booleanAdapter.toJson(writer, value_.pollingEnabled)
        writer.name("pollRetryPolicy")
        infiniteRetryPolicyAdapter.toJson(writer, value_.pollRetryPolicy)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeManagerExtras>? = null
}
