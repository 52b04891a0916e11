/*
 * Converts SeekEnforcementBehavior to and from JSON objects with five keys. fromJson walks the
 * object once, hands each known key to a per-type adapter, skips unknown keys, and records in a
 * bit mask which keys appeared. When every key appeared it calls the normal constructor. Otherwise
 * it calls the Kotlin defaults constructor through reflection, cached in constructorRef, so absent
 * keys take the data class defaults. toJson always writes all five names in a fixed order, with
 * gracePeriodOverrideSeconds written under the name gracePeriodOverride.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeekEnforcementBehaviorJsonAdapter(moshi: Moshi) : JsonAdapter<SeekEnforcementBehavior>() {
    /**
     * Order matters: selectName returns the position in this list, and fromJson's branches 0 to 4
     * and mask bits 0x1 to 0x10 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playoutRequired",
        "forwardSeekSnapTo",
        "backwardSeekSnapTo",
        "gracePeriodOverride",
        "forwardSeekOverDisabled"
    )
    /**
     * Shared by both boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "playoutRequired")
    /**
     * Shared by both snap-to properties.
     */
    private val seekLocationAdapter: JsonAdapter<SeekLocation> = moshi.adapter(SeekLocation::class.java, emptySet(), "forwardSeekSnapTo")
    /**
     * Boxed Long type, so a JSON null decodes to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "gracePeriodOverrideSeconds")
    /**
     * The defaults constructor is looked up by reflection the first time a partial object is read,
     * then reused; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SeekEnforcementBehavior>? = null

    override fun toString(): String = com.evtetec.dmp.StringDecoder.build(45, "GeneratedJsonAdapter(SeekEnforcementBehavior)")

    override fun fromJson(reader: JsonReader): SeekEnforcementBehavior {
        // The booleans start as false rather than null so newInstance has a value for their
        // primitive parameters even when the key was absent; the still-set mask bit makes the
        // constructor ignore it.
        var playoutRequired: Boolean? = false
        var forwardSeekSnapTo: SeekLocation? = null
        var backwardSeekSnapTo: SeekLocation? = null
        var gracePeriodOverrideSeconds: Long? = null
        var forwardSeekOverDisabled: Boolean? = false
        // All bits set means every parameter still wants its default; each key read clears one
        // bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, nested or not.
                    reader.skipValue()
                }
                0 -> {
                    playoutRequired = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for non-null properties rather than
                    // falling back to the default.
                    if (playoutRequired == null) {
                        throw Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    forwardSeekSnapTo = seekLocationAdapter.fromJson(reader)
                    if (forwardSeekSnapTo == null) {
                        throw Util.unexpectedNull("forwardSeekSnapTo", "forwardSeekSnapTo", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    backwardSeekSnapTo = seekLocationAdapter.fromJson(reader)
                    if (backwardSeekSnapTo == null) {
                        throw Util.unexpectedNull("backwardSeekSnapTo", "backwardSeekSnapTo", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    gracePeriodOverrideSeconds = nullableLongAdapter.fromJson(reader)
                    // No null check here: an explicit null is kept and its bit is still cleared.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    forwardSeekOverDisabled = booleanAdapter.fromJson(reader)
                    if (forwardSeekOverDisabled == null) {
                        throw Util.unexpectedNull("forwardSeekOverDisabled", "forwardSeekOverDisabled", reader)
                    }
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present, so the primary constructor can be used directly
        if (mask == -0x20) {
            // Each !! holds because a cleared bit means that value was read and null-checked.
            return SeekEnforcementBehavior(
                playoutRequired = playoutRequired!!,
                forwardSeekSnapTo = forwardSeekSnapTo!!,
                backwardSeekSnapTo = backwardSeekSnapTo!!,
                gracePeriodOverrideSeconds = gracePeriodOverrideSeconds,
                forwardSeekOverDisabled = forwardSeekOverDisabled!!
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor = constructorRef ?: SeekEnforcementBehavior::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            SeekLocation::class.java,
            SeekLocation::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing arguments are the mask and a null marker. Example: JSON with only
        // playoutRequired and gracePeriodOverride gives -1 with bits 0x1 and 0x8 cleared, that is
        // -10, so forwardSeekSnapTo, backwardSeekSnapTo and forwardSeekOverDisabled take their
        // defaults seekLocation, seekLocation and false.
        val result = localConstructor.newInstance(
            playoutRequired,
            forwardSeekSnapTo,
            backwardSeekSnapTo,
            gracePeriodOverrideSeconds,
            forwardSeekOverDisabled,
            mask,
            null
        )
        return result
    }

    /**
     * Every key is written even when it equals the default, so output read back by fromJson takes
     * the direct-constructor path unless a null grace period was dropped.
     */
    override fun toJson(writer: JsonWriter, value_: SeekEnforcementBehavior?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value_.playoutRequired)
        writer.name("forwardSeekSnapTo")
        seekLocationAdapter.toJson(writer, value_.forwardSeekSnapTo)
        writer.name("backwardSeekSnapTo")
        seekLocationAdapter.toJson(writer, value_.backwardSeekSnapTo)
        writer.name("gracePeriodOverride")
        // A null value is written as JSON null only if the writer serializes nulls; otherwise the
        // name is dropped too.
        nullableLongAdapter.toJson(writer, value_.gracePeriodOverrideSeconds)
        writer.name("forwardSeekOverDisabled")
        booleanAdapter.toJson(writer, value_.forwardSeekOverDisabled)
        writer.endObject()
    }
}
