/*
 * Reads and writes PcsRetry as a JSON object with eight optional numeric fields. fromJson matches
 * each key by its position in options, stores the value and clears that position's bit in a mask.
 * If all eight keys appeared, it calls the constructor directly; otherwise it calls Kotlin's
 * default-arguments constructor, found by reflection and cached in constructorRef, so absent
 * fields take PcsRetry's own defaults. toJson writes the same eight fields in the same order
 * through the two shared value adapters.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PcsRetryJsonAdapter(moshi: Moshi) : JsonAdapter<PcsRetry>() {
    /**
     * A key's position here is its field index in fromJson: index i pairs with mask bit 1 shl i,
     * so reordering these names must be matched there. selectName returns -1 for any key not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startupPlaybackErrorRetryLimit",
        "playbackErrorRetryLimit",
        "startupPlaybackErrorRetryDelayMs",
        "playbackErrorRetryLimitRetryDelayMs",
        "clearRetryCountersAfterPlaybackDurationSeconds",
        "hdcpFailureRetryLimit",
        "decoderFailureRetryLimit",
        "decoderRetryDelayMs"
    )

    /**
     * Shared by all five Int fields, for both reading and writing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "startupPlaybackErrorRetryLimit")

    /**
     * Shared by the three Long fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "startupPlaybackErrorRetryDelayMs")

    @Volatile
    private var constructorRef: Constructor<PcsRetry>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PcsRetry").append(')')
    }

    override fun fromJson(reader: JsonReader): PcsRetry {
        reader.beginObject()
        var startupPlaybackErrorRetryLimit: Int? = null
        var playbackErrorRetryLimit: Int? = null
        var startupPlaybackErrorRetryDelayMs: Long? = null
        var playbackErrorRetryLimitRetryDelayMs: Long? = null
        var clearRetryCountersAfterPlaybackDurationSeconds: Int? = null
        var hdcpFailureRetryLimit: Int? = null
        var decoderFailureRetryLimit: Int? = null
        var decoderRetryDelayMs: Long? = null
        // Starts with every bit set, and each key read clears its bit. A bit still set in the low
        // eight marks a field missing from the JSON, which the default-arguments constructor then
        // fills from its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are skipped together so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here still clears the bit, so an explicit null stays null
                    // instead of being replaced by the default. A repeated key simply overwrites
                    // the earlier value.
                    startupPlaybackErrorRetryLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    playbackErrorRetryLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    startupPlaybackErrorRetryDelayMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    playbackErrorRetryLimitRetryDelayMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    clearRetryCountersAfterPlaybackDurationSeconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    hdcpFailureRetryLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    decoderFailureRetryLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    decoderRetryDelayMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with its low eight bits cleared, meaning every key appeared, so no defaults
        // are needed.
        if (mask == -256) {
            return PcsRetry(
                startupPlaybackErrorRetryLimit = startupPlaybackErrorRetryLimit,
                playbackErrorRetryLimit = playbackErrorRetryLimit,
                startupPlaybackErrorRetryDelayMs = startupPlaybackErrorRetryDelayMs,
                playbackErrorRetryLimitRetryDelayMs = playbackErrorRetryLimitRetryDelayMs,
                clearRetryCountersAfterPlaybackDurationSeconds = clearRetryCountersAfterPlaybackDurationSeconds,
                hdcpFailureRetryLimit = hdcpFailureRetryLimit,
                decoderFailureRetryLimit = decoderFailureRetryLimit,
                decoderRetryDelayMs = decoderRetryDelayMs
            )
        }

        // Example: if only startupPlaybackErrorRetryLimit and decoderRetryDelayMs appear, mask is
        // -1 and ~1 and ~128 = -130. Bits 1 through 6 stay set, so those six parameters take their
        // defaults. The trailing Int carries the mask, and the final null fills the marker
        // parameter.
        return (constructorRef ?: PcsRetry::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it })
            .newInstance(
                startupPlaybackErrorRetryLimit,
                playbackErrorRetryLimit,
                startupPlaybackErrorRetryDelayMs,
                playbackErrorRetryLimitRetryDelayMs,
                clearRetryCountersAfterPlaybackDurationSeconds,
                hdcpFailureRetryLimit,
                decoderFailureRetryLimit,
                decoderRetryDelayMs,
                mask,
                null
            )
    }

    /**
     * Throws on a null PcsRetry instead of writing JSON null. Each field, null included, is passed
     * to its adapter in the same key order that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: PcsRetry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startupPlaybackErrorRetryLimit")
        nullableIntAdapter.toJson(writer, value_.startupPlaybackErrorRetryLimit)
        writer.name("playbackErrorRetryLimit")
        nullableIntAdapter.toJson(writer, value_.playbackErrorRetryLimit)
        writer.name("startupPlaybackErrorRetryDelayMs")
        nullableLongAdapter.toJson(writer, value_.startupPlaybackErrorRetryDelayMs)
        writer.name("playbackErrorRetryLimitRetryDelayMs")
        nullableLongAdapter.toJson(writer, value_.playbackErrorRetryLimitRetryDelayMs)
        writer.name("clearRetryCountersAfterPlaybackDurationSeconds")
        nullableIntAdapter.toJson(writer, value_.clearRetryCountersAfterPlaybackDurationSeconds)
        writer.name("hdcpFailureRetryLimit")
        nullableIntAdapter.toJson(writer, value_.hdcpFailureRetryLimit)
        writer.name("decoderFailureRetryLimit")
        nullableIntAdapter.toJson(writer, value_.decoderFailureRetryLimit)
        writer.name("decoderRetryDelayMs")
        nullableLongAdapter.toJson(writer, value_.decoderRetryDelayMs)
        writer.endObject()
    }
}
