/*
 * Reads and writes AiringUpdate JSON through Moshi, mapping nine snake_case keys to constructor
 * arguments. fromJson walks the object once and matches each key against options by index. It
 * hands each value to one of the per-type adapters built in the constructor, and clears one bit of
 * a mask for each key it reads. When every bit is cleared it calls the plain constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor by reflection and caches that
 * constructor in constructorRef. toJson writes all nine keys in a fixed order through the same
 * nested adapters.
 */
package com.evtetec.dmp.internal.eventedge

import com.evtetec.dmp.ProgramPlayState
import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

internal class AiringUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<AiringUpdate>() {
    /**
     * Positions here are the indices that selectName returns and that fromJson's when branches
     * switch on. Reordering or inserting a name without renumbering those branches sends values to
     * the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("airing_id",
            "media_id",
            "alid",
            "schedule_start",
            "schedule_end",
            "avails",
            "pcc_airing_id",
            "playstate",
            "startover")

    /**
     * One String adapter serves airing_id, media_id and pcc_airing_id; the last argument only
     * names the property in Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "airingId")

    private val versionedIdAdapter: JsonAdapter<VersionedId> =
        moshi.adapter(VersionedId::class.java, emptySet(), "alid")

    /**
     * Shared by schedule_start and schedule_end. Moshi has no built-in DateTime adapter, so the
     * given Moshi must have one registered or this lookup throws while the adapter is being
     * constructed.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
        emptySet(), "scheduleStart")

    /**
     * Looked up for the parameterized type List<Avail>, so each element goes through whatever
     * Avail adapter Moshi resolves.
     */
    private val listOfAvailAdapter: JsonAdapter<List<Avail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Avail::class.java),
            emptySet(), "avails")

    private val programPlayStateAdapter: JsonAdapter<ProgramPlayState> =
        moshi.adapter(ProgramPlayState::class.java, emptySet(), "playState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "allowStartover")

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 for the prefix, 12 for the class name
        // and 1 for the closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("AiringUpdate").append(')')
        return sb.toString()
    }

    /**
     * A key holding JSON null throws a JsonDataException from Util.missingProperty, naming both
     * the property and the key. A key that is absent is instead left to the declared default.
     */
    override fun fromJson(reader: JsonReader): AiringUpdate {
        // One bit per parameter; a bit is cleared once its value has been read
        var mask = -1
        reader.beginObject()
        var airingId: String? = null
        var mediaId: String? = null
        var alid: VersionedId? = null
        var scheduleStart: DateTime? = null
        var scheduleEnd: DateTime? = null
        var avails: List<Avail>? = null
        var pccAiringId: String? = null
        var playState: ProgramPlayState? = null
        // Starts as false rather than null, so a non-null value reaches the primitive boolean slot
        // of the reflective constructor when startover is absent. There the still-set 0x100 bit
        // makes the declared default replace it.
        var allowStartover: Boolean? = false
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    airingId = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("airingId",
                        "airing_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    mediaId = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("mediaId",
                        "media_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    alid = versionedIdAdapter.fromJson(reader) ?: throw Util.missingProperty("alid",
                        "alid", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    scheduleStart = dateTimeAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("scheduleStart", "schedule_start", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    scheduleEnd = dateTimeAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("scheduleEnd", "schedule_end", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    avails = listOfAvailAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("avails", "avails", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    pccAiringId = stringAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("pccAiringId", "pcc_airing_id", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    playState = programPlayStateAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("playState", "playstate", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    allowStartover = booleanAdapter.fromJson(reader) ?:
                    throw Util.missingProperty("allowStartover", "startover", reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // selectName leaves an unmatched name unread. The name and then its whole
                    // value, nested objects included, must be skipped before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -512 is -1 with the low nine bits cleared (0xFFFFFE00), meaning every key was read. With
        // only startover missing, the mask is -256 and the reflective branch runs.
        return if (mask == -512) {
            // Standard constructor call if all parameters are normally accessible without mask
            AiringUpdate(
                airingId = airingId!!,
                mediaId = mediaId!!,
                alid = alid!!,
                scheduleStart = scheduleStart!!,
                scheduleEnd = scheduleEnd!!,
                avails = avails!!,
                pccAiringId = pccAiringId!!,
                playState = playState!!,
                allowStartover = allowStartover!!,
            )
        } else {
            // When parameters needed to be optional, call the generated constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AiringUpdate> = this.constructorRef ?: AiringUpdate::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                VersionedId::class.java,
                DateTime::class.java,
                DateTime::class.java,
                List::class.java,
                String::class.java,
                ProgramPlayState::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the parameter order, then the mask, then null for the
            // DefaultConstructorMarker slot. Each parameter whose bit is still set gets its
            // declared default in place of the value passed, so nulls for absent keys never reach
            // the object.
            localConstructor.newInstance(
                airingId,
                mediaId,
                alid,
                scheduleStart,
                scheduleEnd,
                avails,
                pccAiringId,
                playState,
                allowStartover,
                mask,
                null,
            )
        }
    }

    /**
     * Each call writes all nine keys, including those holding default values.
     */
    override fun toJson(writer: JsonWriter, value_: AiringUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("airing_id")
        stringAdapter.toJson(writer, value_.airingId)

        writer.name("media_id")
        stringAdapter.toJson(writer, value_.mediaId)

        writer.name("alid")
        versionedIdAdapter.toJson(writer, value_.alid)

        writer.name("schedule_start")
        dateTimeAdapter.toJson(writer, value_.scheduleStart)

        writer.name("schedule_end")
        dateTimeAdapter.toJson(writer, value_.scheduleEnd)

        writer.name("avails")
        listOfAvailAdapter.toJson(writer, value_.avails)

        writer.name("pcc_airing_id")
        stringAdapter.toJson(writer, value_.pccAiringId)

        writer.name("playstate")
        programPlayStateAdapter.toJson(writer, value_.playState)

        writer.name("startover")
        booleanAdapter.toJson(writer, value_.allowStartover)
        writer.endObject()
    }

    /**
     * Filled lazily by the first fromJson call that meets a missing key. It is volatile so other
     * threads see the cached constructor; two concurrent first calls at worst both look up an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AiringUpdate>? = null
}
