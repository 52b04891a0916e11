/*
 * Converts HeartbeatService.EndMessage to and from a five-field JSON object, sharing one Moshi
 * adapter per value type. fromJson accepts keys in any order, skips unknown ones and rejects
 * explicit nulls. It then builds the result with the plain constructor when localMedia was
 * present, or with a reflectively found default-filling constructor, cached in constructorRef,
 * when it was absent. Any other field that is missing raises a missing-property error once the
 * object is closed.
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
 * Moshi JSON adapter for [HeartbeatService.EndMessage].
 */
class HeartbeatService_EndMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatService.EndMessage>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * depend on this order, and adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activitySessionId", "playbackSessionId", "playbackInfoBlock", "playheadPosition", "localMedia")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "activitySessionId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "playheadPosition")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "localMedia")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing on the
     * first default-path parse may each do the lookup, and any stored result serves.
     */
    @Volatile private var constructorRef: Constructor<HeartbeatService.EndMessage>? = null

    override fun fromJson(reader: JsonReader): HeartbeatService.EndMessage {
        var activitySessionId: String? = null
        var playbackSessionId: String? = null
        var playbackInfoBlock: String? = null
        var playheadPosition: Long? = null
        // False only fills the Boolean? slot; on the default path the mask makes the constructor
        // ignore this value.
        var localMedia: Boolean? = false

        reader.beginObject()

        // All bits set means every parameter takes its default. Only reading localMedia clears a
        // bit (bit 4, its parameter index), so the mask records whether that one optional field
        // was seen.
        var mask: Int = -1
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activitySessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activitySessionId", "activitySessionId", reader)
                }
                1 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                }
                2 -> {
                    playbackInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackInfoBlock", "playbackInfoBlock", reader)
                }
                3 -> {
                    playheadPosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                }
                4 -> {
                    localMedia = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with localMedia present the mask is -1 and 0xffffffef, giving -17, which
        // matches and uses the plain constructor; without it the mask stays -1 and the else branch
        // runs.
        if (mask == 0xffffffef.toInt()) {
            return HeartbeatService.EndMessage(activitySessionId = activitySessionId ?: throw Util.missingProperty("activitySessionId", "activitySessionId", reader), playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader), playbackInfoBlock = playbackInfoBlock ?: throw Util.missingProperty("playbackInfoBlock", "playbackInfoBlock", reader), playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader), localMedia = localMedia!!)
        } else {
            // localMedia was absent: the synthetic constructor fills in its default from the mask
            var localConstructor: Constructor<HeartbeatService.EndMessage>? = constructorRef
            if (localConstructor == null) {
                // The trailing Int and marker parameters belong to the Kotlin default-arguments
                // constructor; the lookup runs once and is then reused.
                localConstructor = HeartbeatService.EndMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Bit 4 still set in the mask makes the constructor use localMedia's declared default
            // instead of the false held here; the final null fills the marker slot.
            return localConstructor.newInstance(activitySessionId ?: throw Util.missingProperty("activitySessionId", "activitySessionId", reader), playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader), playbackInfoBlock ?: throw Util.missingProperty("playbackInfoBlock", "playbackInfoBlock", reader), playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader), localMedia, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatService.EndMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activitySessionId")
        stringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playbackInfoBlock")
        stringAdapter.toJson(writer, value_.playbackInfoBlock)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument, 49, is the length of the text that follows.
        return Strings.buildString(49, "GeneratedJsonAdapter(HeartbeatService.EndMessage)")
    }
}
