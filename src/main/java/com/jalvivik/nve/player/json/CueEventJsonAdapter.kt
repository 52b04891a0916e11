/*
 * Converts CueEvent to and from a JSON object whose keys are the snake_case names listed in
 * options. fromJson reads keys in any order, matching each to an index and decoding it with one of
 * four value adapters. toJson writes all ten keys in a fixed order. A missing key leaves that
 * field's default, but a key present with a JSON null is rejected.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CueEventJsonAdapter(
        moshi: Moshi
): JsonAdapter<CueEvent>() {
    /**
     * The index of each name here is the number matched in fromJson's when, so reordering this
     * list silently sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cue",
            "vertical_text_cue", "vertical_position", "is_vertical_percentage",
            "alignment", "size", "is_webvtt", "new_cue", "text_position",
            "line_align")

    /**
     * The last argument is only a label for the lookup; this adapter also reads no field besides
     * cue.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cue")

    /**
     * Shared by verticalType, alignment and lineAlign despite the single label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "verticalType")

    /**
     * Shared by line, size and position.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "line")

    /**
     * Shared by isVerticalPercentage, isWebvtt and newCue.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isVerticalPercentage")

    /**
     * For example {"cue":"Hi","size":50,"extra":1} gives cue "Hi" and size 50f, skips extra, and
     * leaves all other fields at their defaults.
     */
    override fun fromJson(reader: JsonReader): CueEvent {
        // Only cue starts as null; the other locals start at the same defaults as CueEvent, and
        // the final ?: step turns a still-null cue into "".
        var cue: String? = null
        var verticalType: Int? = 0
        var line: Float? = 0f
        var isVerticalPercentage: Boolean? = false
        var alignment: Int? = 0
        var size: Float? = 0f
        var isWebvtt: Boolean? = false
        var newCue: Boolean? = false
        var position: Float? = 0f
        var lineAlign: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed; if a
            // key repeats, its last value wins.
            when (reader.selectName(options)) {
                // A key present with a JSON null throws here rather than falling back to the
                // default.
                0 -> cue = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cue", "cue", reader)
                1 -> verticalType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("verticalType", "vertical_text_cue", reader)
                2 -> line = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("line", "vertical_position", reader)
                3 -> isVerticalPercentage = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isVerticalPercentage",
                        "is_vertical_percentage", reader)
                4 -> alignment = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("alignment", "alignment", reader)
                5 -> size = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("size", "size", reader)
                6 -> isWebvtt = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isWebvtt", "is_webvtt", reader)
                7 -> newCue = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("newCue", "new_cue", reader)
                8 -> position = floatAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("position", "text_position", reader)
                9 -> lineAlign = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lineAlign", "line_align", reader)
                -1 -> {
                    // Both the unknown name and its whole value must be consumed, or the next loop
                    // pass would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The ?: fallbacks only restate defaults, since a null from an adapter has already thrown.
        return CueEvent(
                cue = cue ?: "",
                verticalType = verticalType ?: 0,
                line = line ?: 0f,
                isVerticalPercentage = isVerticalPercentage ?: false,
                alignment = alignment ?: 0,
                size = size ?: 0f,
                isWebvtt = isWebvtt ?: false,
                newCue = newCue ?: false,
                position = position ?: 0f,
                lineAlign = lineAlign ?: 0
        )
    }

    /**
     * Every field is always written, even when it still holds its default.
     */
    override fun toJson(writer: JsonWriter, value_: CueEvent?) {
        if (value_ == null) {
            // A null CueEvent is refused; nullable values need the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cue")
        stringAdapter.toJson(writer, value_.cue)
        writer.name("vertical_text_cue")
        intAdapter.toJson(writer, value_.verticalType)
        writer.name("vertical_position")
        floatAdapter.toJson(writer, value_.line)
        writer.name("is_vertical_percentage")
        booleanAdapter.toJson(writer, value_.isVerticalPercentage)
        writer.name("alignment")
        intAdapter.toJson(writer, value_.alignment)
        writer.name("size")
        floatAdapter.toJson(writer, value_.size)
        writer.name("is_webvtt")
        booleanAdapter.toJson(writer, value_.isWebvtt)
        writer.name("new_cue")
        booleanAdapter.toJson(writer, value_.newCue)
        writer.name("text_position")
        floatAdapter.toJson(writer, value_.position)
        writer.name("line_align")
        intAdapter.toJson(writer, value_.lineAlign)
        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CueEvent)"
    }
}
