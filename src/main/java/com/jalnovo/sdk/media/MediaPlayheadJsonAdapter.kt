package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * Converts MediaPlayhead to and from a JSON object with the keys position, last_updated,
 * last_modified and status. fromJson reads each known key into a local and clears one bit of a
 * mask for each key it sees. If all four keys were present, it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor with the mask, so absent parameters take
 * their declared defaults. That constructor is found by reflection once and then cached.
 */
class MediaPlayheadJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlayhead>() {
    /**
     * The field is volatile so a constructor cached by one thread is visible to other threads. A
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPlayhead>? = null

    /**
     * The position of each name in this list is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("position", "last_updated", "last_modified", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "position")

    /**
     * A single adapter serves both timestamp keys.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
        moshi.adapter(DateTime::class.java, emptySet(), "lastUpdatedPBOv5")

    private val mediaPlayheadStatusAdapter: JsonAdapter<MediaPlayheadStatus> =
        moshi.adapter(MediaPlayheadStatus::class.java, emptySet(), "status")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(MediaPlayhead)") }

    override fun fromJson(reader: JsonReader): MediaPlayhead {
        var position: Long = 0L
        var status: MediaPlayheadStatus? = null

        var lastUpdatedPBOv5: DateTime? = null
        var lastUpdatedPBOv7: DateTime? = null

        // Each cleared bit marks a constructor parameter that was read from JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for position or status throws an error instead of falling back
                    // to the default.
                    position = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastUpdatedPBOv5 = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    lastUpdatedPBOv7 = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    status = mediaPlayheadStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 through 3 of -1 leaves -16. For example, JSON with only position leaves
        // mask at -2, so the defaults constructor supplies null, null and NoPlayhead.
        if (mask == -16) {
            // The cast holds here because bit 3 being cleared means status was read as non-null.
            return MediaPlayhead(position, lastUpdatedPBOv5, lastUpdatedPBOv7, status as MediaPlayheadStatus)
        }
        // Some properties were missing, so let the default-arguments constructor fill them in
        val constructor = this.constructorRef ?: MediaPlayhead::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            DateTime::class.java,
            DateTime::class.java,
            MediaPlayheadStatus::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Bits still set in mask choose which arguments are replaced by defaults, and the trailing
        // null fills the marker parameter.
        return constructor.newInstance(position, lastUpdatedPBOv5, lastUpdatedPBOv7, status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlayhead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        // toJson writes all four keys every time, including a null timestamp when one is absent.
        longAdapter.toJson(writer, value_.position)
        writer.name("last_updated")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdatedPBOv5)
        writer.name("last_modified")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdatedPBOv7)
        writer.name("status")
        mediaPlayheadStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
