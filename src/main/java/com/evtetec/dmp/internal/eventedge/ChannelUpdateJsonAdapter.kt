/*
 * Converts ChannelUpdate to and from JSON with Moshi. fromJson reads channel_id and generated_at
 * through adapters whose null results throw. ended, live and upcoming go through one shared
 * AiringState adapter whose results are stored unchecked. A five-bit mask records which keys
 * appeared. A complete object uses the plain constructor; otherwise the cached reflective defaults
 * constructor fills each absent property from ChannelUpdate's declared defaults.
 */
package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

internal class ChannelUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelUpdate>() {
    /**
     * This order fixes the indices 0 to 4 that fromJson's when handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "generated_at", "ended", "live",
        "upcoming")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * Needs a DateTime adapter registered on the given Moshi, since Moshi provides none itself.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
        emptySet(), "generatedAt")

    /**
     * One adapter instance serves ended, live and upcoming.
     */
    private val nullableAiringStateAdapter: JsonAdapter<AiringState?> = moshi.adapter(AiringState::class.java,
        emptySet(), "ended")

    override fun toString(): String {
        // 35 is 21 for the prefix, 13 for ChannelUpdate and 1 for the parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("ChannelUpdate").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ChannelUpdate {
        // One bit per parameter; a bit is cleared once its value has been read
        var mask = -1
        reader.beginObject()
        var channelId: String? = null
        var generatedAt: DateTime? = null
        var ended: AiringState? = null
        var live: AiringState? = null
        var upcoming: AiringState? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for channel_id or generated_at throws. ChannelUpdate's defaults
                    // ("" and DateTime()) apply only when these keys are absent.
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("channelId",
                        "channel_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    generatedAt = dateTimeAdapter.fromJson(reader) ?: throw Util.missingProperty("generatedAt",
                        "generated_at", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // No null check here: whatever the adapter returns, null included, is stored
                    // and clears the bit, so it is passed on rather than replaced by the default.
                    ended = nullableAiringStateAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    live = nullableAiringStateAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    upcoming = nullableAiringStateAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // The name has to be skipped before the value because selectName leaves an
                    // unmatched name unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. An update carrying only channel_id and generated_at
        // yields -4 and takes the reflective branch, even though its three missing airing states
        // would default to null either way.
        if (mask == -32) {
            // Standard constructor call if all parameters are normally accessible without mask
            return ChannelUpdate(
                channelId = channelId!!,
                generatedAt = generatedAt!!,
                ended = ended,
                live = live,
                upcoming = upcoming,
            )
        } else {
            // When parameters needed to be optional, call the generated constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChannelUpdate> = this.constructorRef ?: ChannelUpdate::class.java.getDeclaredConstructor(
                String::class.java, DateTime::class.java, AiringState::class.java, AiringState::class.java,
                AiringState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the looked-up constructor so later incomplete objects skip
                // getDeclaredConstructor.
                constructorRef = it }
            // If generated_at is absent, its still-set 0x2 bit makes the defaults constructor use
            // DateTime(), the moment of construction, rather than a time from the message.
            return localConstructor.newInstance(
                channelId,
                generatedAt,
                ended,
                live,
                upcoming,
                mask,
                null,
            )
        }
    }

    /**
     * ended, live and upcoming are handed to the shared adapter as they are, null or not.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("generated_at")
        dateTimeAdapter.toJson(writer, value_.generatedAt)
        writer.name("ended")
        nullableAiringStateAdapter.toJson(writer, value_.ended)
        writer.name("live")
        nullableAiringStateAdapter.toJson(writer, value_.live)
        writer.name("upcoming")
        nullableAiringStateAdapter.toJson(writer, value_.upcoming)
        writer.endObject()
    }

    /**
     * Shared by every fromJson call on this adapter; volatile so the cached constructor is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelUpdate>? = null
}
