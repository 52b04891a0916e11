/*
 * Converts DSSCue to and from JSON with Moshi, using one delegate adapter per property type.
 * fromJson reads keys in any order into nullable locals. Explicit nulls for non-null properties
 * fail at once, and missing required keys fail after the object closes. A bit mask records which
 * of the four defaulted properties were read; that decides between the primary constructor and a
 * cached reflective one that applies Kotlin defaults. toJson writes every property in declaration
 * order.
 */
package com.fentatia.player.subtitle

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.fentatia.player.subtitle.mappers.adapter.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DSSCueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DSSCue>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startTime", "endTime",
            "text", "size", "region", "line", "lineAlign", "snapToLines", "styles", "badCue",
            "vertical", "align", "position")

    /**
     * Shared by id, text and lineAlign; each adapter below likewise serves every property of its
     * type and qualifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "startTime")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "size")

    /**
     * Looked up with the SerializeNull qualifier, so region uses whatever adapter Moshi resolves
     * for that annotation instead of the plain nullable one.
     */
    private val nullableStringAtSerializeNullAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, setOf(SerializeNull()), "region")

    /**
     * line and position are typed Any, so their JSON may be a string, number or other value;
     * numbers arrive as Double.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java, emptySet(), "line")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "snapToLines")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "styles")

    /**
     * Filled lazily by the first fromJson call that lacks a defaulted key; volatile so other
     * threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DSSCue>? = null

    override fun toString(): String = StringBuilderHelper.appendWithCapacity(28,
            "GeneratedJsonAdapter(DSSCue)", "toString(...)")

    override fun fromJson(reader: JsonReader): DSSCue {
        var id: String? = null
        var startTime: Double? = null
        var endTime: Double? = null
        var text: String? = null
        var size: Long? = null

        var region: String? = null
        var line: Any? = null
        var lineAlign: String? = null
        var snapToLines: Boolean? = null
        var styles: String? = null
        // Starts as false, not null; when the key is absent, the mask bit decides badCue, not this
        // value.
        var badCue: Boolean? = false
        var vertical: String? = null
        var align: String? = null
        var position: Any? = null
        // All bits set; bit n stands for constructor parameter n, and clearing it records that the
        // defaulted property at that index was read. Only bits 6, 10, 11 and 12 are ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    startTime = doubleAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here, while reading,
                    // before any missing-key checks.
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }
                2 -> {
                    endTime = doubleAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> {
                    size = longAdapter.fromJson(reader)
                    if (size == null) throw Util.unexpectedNull("size", "size", reader)
                }
                5 -> region = nullableStringAtSerializeNullAdapter.fromJson(reader)
                6 -> {
                    line = anyAdapter.fromJson(reader)
                    // A JSON null for line throws even though line has a default; the default
                    // applies only when the key is absent.
                    if (line == null) {
                        throw Util.unexpectedNull("line", "line", reader)
                    }
                    // Clearing bit 6 (value 64) makes the constructor use the parsed line instead
                    // of LINE_DEFAULT.
                    mask = mask and 64.inv()
                }
                7 -> lineAlign = nullableStringAdapter.fromJson(reader)
                8 -> {
                    snapToLines = booleanAdapter.fromJson(reader)
                    if (snapToLines == null) {
                        throw Util.unexpectedNull("snapToLines", "snapToLines", reader)
                    }
                }
                9 -> {
                    styles = stringAdapter.fromJson(reader)
                    if (styles == null) {
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                }
                10 -> {
                    badCue = booleanAdapter.fromJson(reader)
                    if (badCue == null) {
                        throw Util.unexpectedNull("badCue", "badCue", reader)
                    }
                    // Bits 10, 11 and 12 follow the same rule for badCue, vertical and align.
                    mask = mask and 1024.inv()
                }
                11 -> {
                    vertical = stringAdapter.fromJson(reader)
                    if (vertical == null) {
                        throw Util.unexpectedNull("vertical", "vertical", reader)
                    }

                    mask = mask and 2048.inv()
                }
                12 -> {
                    align = stringAdapter.fromJson(reader)
                    if (align == null) {
                        throw Util.unexpectedNull("align", "align", reader)
                    }
                    mask = mask and 4096.inv()
                }
                13 -> {
                    position = anyAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // -7233 is -1 with 64, 1024, 2048 and 4096 cleared, meaning all four defaulted keys were
        // present. Example: line and align present but no badCue or vertical gives -1 - 64 - 4096
        // = -4161, so the else branch runs.
        if (mask == -7233) {
            // id, text, region and lineAlign may be absent and stay null; these six keys may not
            // be absent.
            if (startTime == null) {
                throw Util.missingProperty("startTime", "startTime", reader)
            }
            if (endTime == null) {
                throw Util.missingProperty("endTime", "endTime", reader)
            }
            if (size == null) {
                throw Util.missingProperty("size", "size", reader)
            }
            if (snapToLines == null) {
                throw Util.missingProperty("snapToLines", "snapToLines", reader)
            }
            if (styles == null) {
                throw Util.missingProperty("styles", "styles", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            // Every defaulted local is non-null on this path, so the casts and badCue!! cannot
            // fail.
            return DSSCue(id, startTime, endTime, text, size, region, line
                as Any, lineAlign, snapToLines, styles, badCue!!, vertical
                as String, align as String, position)
        } else {
            // Kotlin's synthetic defaults constructor: set bits in the Int mask select declared
            // defaults, and the marker parameter sets it apart from the primary constructor.
            var localConstructor: Constructor<DSSCue>? = constructorRef
            if (localConstructor == null) {
                // Lists the fourteen property types in declaration order, then the mask and
                // marker; this must track any change to DSSCue's constructor.
                localConstructor =
                        DSSCue::class.java.getDeclaredConstructor(String::class.java,
                                Double::class.java, Double::class.java,
                                String::class.java, Long::class.java, String::class.java, Any::class.java,
                                String::class.java, Boolean::class.java, String::class.java,
                                Boolean::class.java, String::class.java, String::class.java,
                                Any::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            if (startTime == null) {
                throw Util.missingProperty("startTime", "startTime", reader)
            }
            if (endTime == null) {
                throw Util.missingProperty("endTime", "endTime", reader)
            }
            if (size == null) {
                throw Util.missingProperty("size", "size", reader)
            }
            if (snapToLines == null) {
                throw Util.missingProperty("snapToLines", "snapToLines", reader)
            }
            if (styles == null) {
                throw Util.missingProperty("styles", "styles", reader)
            }
            if (position == null) {
                throw Util.missingProperty("position", "position", reader)
            }
            // Unread defaulted locals are passed as null or false but ignored, since their mask
            // bits stay set; the trailing null fills the marker slot.
            return localConstructor.newInstance(id, startTime, endTime, text, size, region, line, lineAlign, snapToLines,
                styles, badCue, vertical, align, position, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DSSCue?) {
        // A null cue is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes all fourteen names in declaration order, including defaulted and nullable ones;
        // whether a null value reaches the output is left to the writer and each adapter.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("startTime")
        doubleAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        doubleAdapter.toJson(writer, value_.endTime)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("region")
        nullableStringAtSerializeNullAdapter.toJson(writer, value_.region)
        writer.name("line")
        anyAdapter.toJson(writer, value_.line)
        writer.name("lineAlign")
        nullableStringAdapter.toJson(writer, value_.lineAlign)
        writer.name("snapToLines")
        booleanAdapter.toJson(writer, value_.snapToLines)
        writer.name("styles")
        stringAdapter.toJson(writer, value_.styles)
        writer.name("badCue")
        booleanAdapter.toJson(writer, value_.badCue)
        writer.name("vertical")
        stringAdapter.toJson(writer, value_.vertical)
        writer.name("align")
        stringAdapter.toJson(writer, value_.align)
        writer.name("position")
        anyAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
