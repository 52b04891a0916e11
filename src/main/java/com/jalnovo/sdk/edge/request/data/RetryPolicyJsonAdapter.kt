/*
 * Converts RetryPolicy to and from a six-key JSON object: two required numbers go through
 * primitive adapters and four optional integers through a nullable one. fromJson collects values
 * in locals and marks each optional key it meets in a bit mask. After the object ends, it calls
 * the primary constructor or a cached reflective one that applies defaults to the absent keys.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<RetryPolicy>() {
    /**
     * Positions 0 to 5 are the indices handled in the when below, so reordering the keys changes
     * which field each value lands in.
     */
    private val options = JsonReader.Options.of(
        "retryBasePeriod",
        "retryMultiplier", "jitterRangeSeconds", "retryMaxAttempts",
        "retryMaxDurationSeconds", "retryMaxPeriod"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "retryBasePeriodSeconds"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "retryMultiplier"
    )
    /**
     * One nullable adapter serves all four optional fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation>(),
        "jitterRangeSeconds"
    )

    /**
     * fromJson fills this on first use; the volatile field makes the cached constructor visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RetryPolicy>? = null
    override fun toString(): String = "GeneratedJsonAdapter(RetryPolicy)".toString()
    override fun fromJson(reader: JsonReader): RetryPolicy {
        reader.beginObject()
        var retryBasePeriodSeconds: Int? = null
        var retryMultiplier: Double? = null
        var jitterRangeSeconds: Int? = null
        var retryMaxAttempts: Int? = null
        var retryMaxDurationSeconds: Int? = null
        var retryMaxPeriodSeconds: Int? = null
        // All bits start set; bits 2 to 5 are cleared as the four optional keys are read, while
        // the required keys never touch the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    retryBasePeriodSeconds = intAdapter.fromJson(reader)
                    // A null result for a required number is rejected at once with an error naming
                    // both the property and its JSON key.
                    if (retryBasePeriodSeconds == null) {
                        throw Util.unexpectedNull(
                            "retryBasePeriodSeconds",
                            "retryBasePeriod", reader
                        )
                    }
                }

                1 -> {
                    retryMultiplier = doubleAdapter.fromJson(reader)
                    if (retryMultiplier == null) {
                        throw Util.unexpectedNull(
                            "retryMultiplier",
                            "retryMultiplier", reader
                        )
                    }
                }

                2 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the default.
                    jitterRangeSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    retryMaxAttempts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    retryMaxDurationSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    retryMaxPeriodSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 to 5 (value 60) of -1 gives -61, which means all four optional keys were
        // present.
        if (mask0 == -61) {
            // Required keys missing from the object are reported here, after the whole object has
            // been consumed.
            return RetryPolicy(
                retryBasePeriodSeconds = retryBasePeriodSeconds ?: throw Util.missingProperty(
                    "retryBasePeriodSeconds",
                    "retryBasePeriod", reader
                ),
                retryMultiplier = retryMultiplier ?: throw Util.missingProperty(
                    "retryMultiplier",
                    "retryMultiplier", reader
                ),
                jitterRangeSeconds = jitterRangeSeconds,
                retryMaxAttempts = retryMaxAttempts,
                retryMaxDurationSeconds = retryMaxDurationSeconds,
                retryMaxPeriod = retryMaxPeriodSeconds
            )
        }
        // The parameters are the six fields, then the int mask and the marker; a set bit for an
        // optional parameter gives it its default, e.g. with only retryMaxAttempts present the
        // mask is -9 and the other three optional fields default.
        val constructorRef = this.constructorRef ?: RetryPolicy::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructorRef.newInstance(
            retryBasePeriodSeconds ?: throw Util.missingProperty(
                "retryBasePeriodSeconds",
                "retryBasePeriod", reader
            ),
            retryMultiplier ?: throw Util.missingProperty(
                "retryMultiplier",
                "retryMultiplier", reader
            ),
            jitterRangeSeconds,
            retryMaxAttempts,
            retryMaxDurationSeconds,
            retryMaxPeriodSeconds,
            mask0,
            null
        )
    }

    /**
     * Writes all six keys in the options order, passing null optional values to the nullable
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: RetryPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("retryBasePeriod")
        intAdapter.toJson(writer, value_.retryBasePeriodSeconds)
        writer.name("retryMultiplier")
        doubleAdapter.toJson(writer, value_.retryMultiplier)
        writer.name("jitterRangeSeconds")
        nullableIntAdapter.toJson(writer, value_.jitterRangeSeconds)
        writer.name("retryMaxAttempts")
        nullableIntAdapter.toJson(writer, value_.retryMaxAttempts)
        writer.name("retryMaxDurationSeconds")
        nullableIntAdapter.toJson(writer, value_.retryMaxDurationSeconds)
        writer.name("retryMaxPeriod")
        nullableIntAdapter.toJson(writer, value_.retryMaxPeriod)
        writer.endObject()
    }
}
