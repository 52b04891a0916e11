/*
 * Converts between JSON objects and MessageParams with Moshi. On reading, the options table maps
 * each of 16 known keys to an index; that index picks the field to fill and the bit to clear in
 * mask0, and any other key is skipped. When every key was present, the primary constructor is
 * called. Otherwise a reflected Kotlin default-argument constructor, looked up once and cached in
 * constructorRef, receives the mask so that absent keys take their declared defaults. Writing
 * emits all 16 keys in the same order with the same per-type adapters, and rejects a null value.
 */
package com.solrotix.articleviewer.engine

import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.ReactionState
import com.solrotix.model.componentfeed.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<MessageParams>() {
    @Volatile
    private var constructorRef: Constructor<MessageParams>? = null

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches and their bit values: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "video", "videos", "url", "id", "uid", 
        "guid", "title", "reactions", "name", "reactionState", 
        "type", "data", "configuration", "eventId", "sport", "league"
    )

    /**
     * The third argument is the field name Moshi reports if it cannot build the adapter.
     */
    private val videoAdapter: JsonAdapter<Video?> = moshi.adapter<Video?>(
        Video::class.java, emptySet<Annotation>(), "video"
    )
    private val videosAdapter: JsonAdapter<List<Video>?> = moshi.adapter<List<Video>?>(
        Types.newParameterizedType(List::class.java, Video::class.java), emptySet<Annotation>(), "videos"
    )
    /**
     * One nullable string adapter serves all eleven string fields; url is only the name given for
     * error reporting.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet<Annotation>(), "url"
    )
    private val reactionsAdapter: JsonAdapter<List<ContentReaction>?> = moshi.adapter<List<ContentReaction>?>(
        Types.newParameterizedType(List::class.java, ContentReaction::class.java), emptySet<Annotation>(), "reactions"
    )
    private val reactionStateAdapter: JsonAdapter<ReactionState?> = moshi.adapter<ReactionState?>(
        ReactionState::class.java, emptySet<Annotation>(), "reactionState"
    )
    private val dataAdapter: JsonAdapter<ExitModalData?> = moshi.adapter<ExitModalData?>(
        ExitModalData::class.java, emptySet<Annotation>(), "data"
    )

    override fun fromJson(reader: JsonReader): MessageParams? {
        // Starts with every bit set, meaning that every parameter takes its default, and each key
        // read clears its own bit.
        var mask0 = -1
        var video: Video? = null
        var videos: List<Video>? = null
        var url: String? = null
        var id: String? = null
        var uid: String? = null
        var guid: String? = null
        var title: String? = null
        var reactions: List<ContentReaction>? = null
        var name: String? = null
        var reactionState: ReactionState? = null
        var type: String? = null
        var data: ExitModalData? = null
        var configuration: String? = null
        var eventId: String? = null
        var sport: String? = null
        var league: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown name, which then needs both skipName and
            // skipValue to keep the reader aligned on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces any default. A
                    // repeated key simply overwrites the earlier value.
                    video = videoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    videos = videosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    uid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    guid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    reactions = reactionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    reactionState = reactionStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    data = dataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    configuration = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    eventId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    sport = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    league = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present: call the primary constructor directly.
        if (mask0 == -65536) {
            // Clearing the low 16 bits of -1 leaves 0xFFFF0000, which is -65536. If only url is
            // absent, bit 0x4 stays set, mask0 is -65532, and the reflective path below runs
            // instead.
            return MessageParams(
                video = video,
                videos = videos,
                url = url,
                id = id,
                uid = uid,
                guid = guid,
                title = title,
                reactions = reactions,
                name = name,
                reactionState = reactionState,
                type = type,
                data = data,
                configuration = configuration,
                eventId = eventId,
                sport = sport,
                league = league
            )
        }

        // Some fields were missing: the synthetic constructor fills in their defaults from the mask.
        val localConstructor: Constructor<MessageParams> = this.constructorRef
            ?: MessageParams::class.java.getDeclaredConstructor(
                Video::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java, ReactionState::class.java,
                String::class.java, ExitModalData::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are the 16 values, the mask, and null for the DefaultConstructorMarker
        // parameter. The mask's upper bits stay set, but only the low 16 correspond to parameters.
        return localConstructor.newInstance(
            video, videos, url, id, uid, guid, title, reactions, name, reactionState, type, data,
            configuration, eventId, sport, league, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Every key is written, null-valued ones included; whether a null field's key actually
        // appears is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.name("videos")
        videosAdapter.toJson(writer, value.videos)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("reactions")
        reactionsAdapter.toJson(writer, value.reactions)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("reactionState")
        reactionStateAdapter.toJson(writer, value.reactionState)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("configuration")
        stringAdapter.toJson(writer, value.configuration)
        writer.name("eventId")
        stringAdapter.toJson(writer, value.eventId)
        writer.name("sport")
        stringAdapter.toJson(writer, value.sport)
        writer.name("league")
        stringAdapter.toJson(writer, value.league)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is exactly the length of the appended text.
        return buildString(35) { append("GeneratedJsonAdapter(MessageParams)") }
    }
}
