/*
 * Converts RequestStrategy to and from a JSON object with the keys retryPolicy and timeoutSeconds,
 * passing each value to an adapter from Moshi. fromJson records the keys it sees in a bit mask. It
 * uses the plain constructor when both keys appear, or otherwise a cached reflective constructor
 * that applies the declared defaults.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestStrategyJsonAdapter(moshi: Moshi) : JsonAdapter<RequestStrategy>() {
    /**
     * The key order fixes the indices that selectName matches below: 0 is retryPolicy and 1 is
     * timeoutSeconds.
     */
    private val options = JsonReader.Options.of("retryPolicy", "timeoutSeconds")
    private val nullableRetryPolicyAdapter: JsonAdapter<RetryPolicy?> = moshi.adapter(
        RetryPolicy::class.java, emptySet<Annotation>(), "retryPolicy"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(), "timeoutSeconds"
    )

    @Volatile
    private var constructorRef: Constructor<RequestStrategy>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RequestStrategy)".toString()
    override fun fromJson(reader: JsonReader): RequestStrategy {
        reader.beginObject()
        var retryPolicy: RetryPolicy? = null
        var timeoutSeconds: Int? = null
        // All bits start set; bit 0 is cleared when retryPolicy is read and bit 1 when
        // timeoutSeconds is read, even if the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    retryPolicy = nullableRetryPolicyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    timeoutSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4, which means both keys were present.
        if (mask0 == -4) {
            return RequestStrategy(
                retryPolicy,
                timeoutSeconds
            )
        }
        // The constructor is looked up once and kept in the volatile field; its trailing int takes
        // the mask, where a set bit makes that parameter use its default, e.g. mask -2 defaults
        // only timeoutSeconds.
        val constructorRef = this.constructorRef ?: RequestStrategy::class.java.getDeclaredConstructor(
            RetryPolicy::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructorRef.newInstance(
            retryPolicy,
            timeoutSeconds,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestStrategy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retryPolicy")
        nullableRetryPolicyAdapter.toJson(writer, value_.retryPolicy)
        writer.name("timeoutSeconds")
        nullableIntAdapter.toJson(writer, value_.timeoutSeconds)
        writer.endObject()
    }
}
