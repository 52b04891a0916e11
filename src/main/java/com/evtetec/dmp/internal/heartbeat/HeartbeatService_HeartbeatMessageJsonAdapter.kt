/*
 * Converts HeartbeatService.HeartbeatMessage to and from a ten-field JSON object, following the
 * same pattern as the EndMessage adapter. fromJson reads keys in any order, skips unknown ones and
 * throws on explicit nulls. A mask tracks whether localMedia appeared, since it is the only field
 * allowed to be absent. When localMedia is present the plain constructor is called; when it is
 * absent, a reflective default-filling constructor is called, found once and kept in
 * constructorRef. Every other field must be present or a missing-property error is thrown after
 * the object is closed. toJson writes all ten fields unconditionally.
 */
package com.evtetec.dmp.internal.heartbeat

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [HeartbeatService.HeartbeatMessage].
 */
class HeartbeatService_HeartbeatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartbeatService.HeartbeatMessage>() {
    /**
     * Each name's position is the index selectName returns and must match the when branches below;
     * reordering or inserting a name without renumbering them assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activitySessionId", 
        "playbackSessionId", 
        "playbackInfoBlock", 
        "currentlySelectedVariantPeakBitrate", 
        "playheadPosition",
        "playbackState",
        "seekableRangeEndProgramDateTime",
        "segmentPosition",
        "liveLatencyAmount",
        "localMedia"
    )

    /**
     * Each adapter serves every field of its type, not only the field named in the call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "activitySessionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "currentlySelectedVariantPeakBitrate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "localMedia")

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first
     * default-path parses may each do the lookup, and any of their results works.
     */
    @Volatile private var constructorRef: Constructor<HeartbeatService.HeartbeatMessage>? = null

    override fun fromJson(reader: JsonReader): HeartbeatService.HeartbeatMessage {
        var activitySessionId: String? = null
        var playbackSessionId: String? = null
        var playbackInfoBlock: String? = null
        var currentlySelectedVariantPeakBitrate: Long? = null
        var playheadPosition: Long? = null
        var playbackState: String? = null
        var seekableRangeEndProgramDateTime: Long? = null
        var segmentPosition: Long? = null
        var liveLatencyAmount: Long? = null
        // False is only a placeholder; on the default path, bit 9 of the mask tells the
        // constructor to ignore it.
        var localMedia: Boolean? = false

        reader.beginObject()

        // Starts with every bit set, meaning every parameter defaults; no branch but localMedia's
        // clears a bit.
        var mask: Int = -1
        while (reader.hasNext()) { 
            // A repeated key is read again and the later value wins; clearing the mask bit twice
            // changes nothing.
            when (reader.selectName(options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null in any known field is an error here, not a way to
                    // leave the field unset.
                    activitySessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activitySessionId", "activitySessionId", reader)
                }
                1 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                }
                2 -> {
                    playbackInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackInfoBlock", "playbackInfoBlock", reader)
                }
                3 -> {
                    currentlySelectedVariantPeakBitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", reader)
                }
                4 -> {
                    playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                }
                5 -> {
                    playbackState = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackState", "playbackState", reader)
                }
                6 -> {
                    seekableRangeEndProgramDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", reader)
                }
                7 -> {
                    segmentPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentPosition", "segmentPosition", reader)
                }
                8 -> {
                    liveLatencyAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveLatencyAmount", "liveLatencyAmount", reader)
                }
                9 -> {
                    localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    // Clears bit 9, the index of localMedia among the ten constructor parameters.
                    mask = mask and -0x201
                }
            }
        }
        reader.endObject()
        // Example: with localMedia present the mask becomes -1 and -0x201, giving -513, so the
        // plain constructor runs; if it is absent the mask stays -1 and the else branch fills the
        // default.
        if (mask == -0x201) {
            return HeartbeatService.HeartbeatMessage(
                activitySessionId = activitySessionId ?: throw Util.missingProperty("activitySessionId", "activitySessionId", reader),
                playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                playbackInfoBlock = playbackInfoBlock ?: throw Util.missingProperty("playbackInfoBlock", "playbackInfoBlock", reader),
                currentlySelectedVariantPeakBitrate = currentlySelectedVariantPeakBitrate ?: throw Util.missingProperty("currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", reader),
                playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
                playbackState = playbackState ?: throw Util.missingProperty("playbackState", "playbackState", reader),
                seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime ?: throw Util.missingProperty("seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", reader),
                segmentPosition = segmentPosition ?: throw Util.missingProperty("segmentPosition", "segmentPosition", reader),
                liveLatencyAmount = liveLatencyAmount ?: throw Util.missingProperty("liveLatencyAmount", "liveLatencyAmount", reader),
                localMedia = localMedia!!
            )
        } else {
            // localMedia was absent: the synthetic constructor fills in its default from the mask
            var localConstructor: Constructor<HeartbeatService.HeartbeatMessage>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the constructor's declared order exactly, with
                // primitives for the Long and Boolean fields, or the lookup throws
                // NoSuchMethodException on the first parse without localMedia.
                localConstructor = HeartbeatService.HeartbeatMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, String::class.java,
                    Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The required fields are still checked here, so an absent one throws before the
            // constructor runs; the mask with bit 9 set selects localMedia's default, and the null
            // fills the marker slot.
            return localConstructor.newInstance(
                activitySessionId ?: throw Util.missingProperty("activitySessionId", "activitySessionId", reader),
                playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                playbackInfoBlock ?: throw Util.missingProperty("playbackInfoBlock", "playbackInfoBlock", reader),
                currentlySelectedVariantPeakBitrate ?: throw Util.missingProperty("currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", reader),
                playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
                playbackState ?: throw Util.missingProperty("playbackState", "playbackState", reader),
                seekableRangeEndProgramDateTime ?: throw Util.missingProperty("seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", reader),
                segmentPosition ?: throw Util.missingProperty("segmentPosition", "segmentPosition", reader),
                liveLatencyAmount ?: throw Util.missingProperty("liveLatencyAmount", "liveLatencyAmount", reader),
                localMedia,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatService.HeartbeatMessage?) {
        if (value_ == null) {
            // Null values are refused here, so a caller that may hold null has to use the nullSafe
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten fields are written, localMedia included, so this adapter's own output always
        // takes the plain-constructor path when it is read back.
        writer.beginObject()
        writer.name("activitySessionId")
        stringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playbackInfoBlock")
        stringAdapter.toJson(writer, value_.playbackInfoBlock)
        writer.name("currentlySelectedVariantPeakBitrate")
        longAdapter.toJson(writer, value_.currentlySelectedVariantPeakBitrate)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("playbackState")
        stringAdapter.toJson(writer, value_.playbackState)
        writer.name("seekableRangeEndProgramDateTime")
        longAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
        writer.name("segmentPosition")
        longAdapter.toJson(writer, value_.segmentPosition)
        writer.name("liveLatencyAmount")
        longAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument, 55, is the length of the text that follows.
        return Strings.buildString(55, "GeneratedJsonAdapter(HeartbeatService.HeartbeatMessage)")
    }
}
