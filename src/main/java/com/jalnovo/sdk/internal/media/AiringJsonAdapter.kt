/*
 * Converts between a JSON object and Airing with Moshi. fromJson reads five known keys and tracks
 * in mask0 which of the four defaulted ones it saw. It requires allowStartover on every path, then
 * uses either the plain constructor or the cached reflective masked one. toJson writes all five
 * keys in declaration order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Reads and writes Airing.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
internal class AiringJsonAdapter(moshi: Moshi) : JsonAdapter<Airing>() {
    /**
     * The order must match fromJson's branches, since selectName returns the index of the matched
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheduleStart", "scheduleEnd", "allowStartover", "isRecording", "recordingOffsetMillis")

    /**
     * Shared by scheduleStart and scheduleEnd.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "scheduleStart")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allowStartover")

    /**
     * This is the boxed Boolean, unlike the primitive adapter above, so isRecording can hold a
     * JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecording")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "recordingOffsetMillis")

    @Volatile
    private var constructorRef: Constructor<Airing>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Airing)"

    override fun fromJson(reader: JsonReader): Airing {
        var scheduleStart: DateTime? = null
        var scheduleEnd: DateTime? = null
        var allowStartover: Boolean? = null
        var isRecording: Boolean? = null
        var recordingOffsetMillis: Long? = null
        // Each defaulted property clears its own bit when read (0x1, 0x2, 0x8, 0x10).
        // allowStartover has no default, so bit 0x4 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so the property becomes null, which is
                    // also Airing's declared default.
                    scheduleStart = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    scheduleEnd = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // A JSON null for allowStartover throws at once. Its absence is caught later by
                // missingProperty, since it has no default to fall back on.
                2 -> allowStartover = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowStartover", "allowStartover", reader)
                3 -> {
                    isRecording = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    recordingOffsetMillis = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown names are skipped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -28) {
            // mask0 equals -28, which is -1 with 0x1B cleared, only when all four defaulted keys
            // were read. Bit 0x4 stays set either way, and allowStartover is still checked for
            // absence.
            @Suppress("UNCHECKED_CAST")
            return Airing(
                scheduleStart = scheduleStart,
                scheduleEnd = scheduleEnd,
                allowStartover = allowStartover ?: throw Util.missingProperty("allowStartover", "allowStartover", reader),
                isRecording = isRecording,
                recordingOffsetMillis = recordingOffsetMillis
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<Airing> = this.constructorRef
                ?: Airing::class.java.getDeclaredConstructor(
                    DateTime::class.java,
                    DateTime::class.java,
                    java.lang.Boolean.TYPE,
                    Boolean::class.javaObjectType,
                    Long::class.javaObjectType,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: an object with only allowStartover and scheduleStart leaves mask0 at -1 &
            // ~0x1 = -2. scheduleEnd, isRecording and recordingOffsetMillis then take their
            // defaults, which Airing declares as null.
            return localConstructor.newInstance(
                scheduleStart,
                scheduleEnd,
                allowStartover ?: throw Util.missingProperty("allowStartover", "allowStartover", reader),
                isRecording,
                recordingOffsetMillis,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Airing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nulls included, in the same order as options. The mask plays no
        // part on output.
        writer.beginObject()
        writer.name("scheduleStart")
        nullableDateTimeAdapter.toJson(writer, value_.scheduleStart)
        writer.name("scheduleEnd")
        nullableDateTimeAdapter.toJson(writer, value_.scheduleEnd)
        writer.name("allowStartover")
        booleanAdapter.toJson(writer, value_.allowStartover)
        writer.name("isRecording")
        nullableBooleanAdapter.toJson(writer, value_.isRecording)
        writer.name("recordingOffsetMillis")
        nullableLongAdapter.toJson(writer, value_.recordingOffsetMillis)
        writer.endObject()
    }
}
