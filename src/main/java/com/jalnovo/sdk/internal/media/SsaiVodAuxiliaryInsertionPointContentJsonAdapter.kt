/*
 * Converts SsaiVodAuxiliaryInsertionPointContent to and from JSON objects through Moshi. The
 * constructor gets one delegate adapter per property type from the Moshi instance. fromJson and
 * toJson pass each of the nine fields through those adapters. fromJson records in a bit mask which
 * fields the JSON supplied. When every field is present it calls the primary constructor directly;
 * otherwise it calls, by reflection, the Kotlin constructor that fills in declared defaults, which
 * is looked up once and cached in constructorRef.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class SsaiVodAuxiliaryInsertionPointContentJsonAdapter(moshi: Moshi) : JsonAdapter<SsaiVodAuxiliaryInsertionPointContent>() {
    /**
     * The order of names here fixes the index that selectName returns, and each index matches a
     * branch in fromJson and a mask bit (index n clears bit 1 shl n). Reordering one without the
     * others would mix up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "duration", "type", "subtype", "playoutRequired", "visuals", "actions", "audio", "subtitle")

    /**
     * Shared by both id and duration.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> = moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

    private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> = moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "playoutRequired")

    private val nullableListOfInsertionPointVisualElementAdapter: JsonAdapter<List<InsertionPointVisualElement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointVisualElement::class.java), emptySet(), "visuals")

    private val nullableListOfInsertionPointActionAdapter: JsonAdapter<List<InsertionPointAction>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointAction::class.java), emptySet(), "actions")

    private val nullableListOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java), emptySet(), "audio")

    private val nullableListOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleRendition::class.java), emptySet(), "subtitle")

    @Volatile
    private var constructorRef: Constructor<SsaiVodAuxiliaryInsertionPointContent>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SsaiVodAuxiliaryInsertionPointContent)"
    }

    override fun fromJson(reader: JsonReader): SsaiVodAuxiliaryInsertionPointContent {
        reader.beginObject()

        // Locals start at the class defaults or null, but a value reaches the object only when its
        // mask bit is cleared. A field absent from the JSON keeps its bit set, and the defaults
        // constructor uses the declared default instead.
        var id: Int? = 0
        var duration: Int? = 0
        var type: InsertionPointContentType? = null
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean? = false
        var visuals: List<InsertionPointVisualElement>? = null
        var actions: List<InsertionPointAction>? = null
        var audio: List<AudioRendition>? = null
        var subtitle: List<SubtitleRendition>? = null
        // Each set bit marks a property not read yet; once all nine are cleared the full constructor is used.
        var mask: Int = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws with the property name. A repeated
                    // key is read again, and the later value wins.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    duration = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = this.insertionPointContentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // subtype and the four lists accept JSON null: they store null and still clear
                    // their bits.
                    subtype = this.nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    playoutRequired = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    visuals = this.nullableListOfInsertionPointVisualElementAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    actions = this.nullableListOfInsertionPointActionAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    audio = this.nullableListOfAudioRenditionAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    subtitle = this.nullableListOfSubtitleRenditionAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFE00 is 0xFFFFFFFF with bits 0 through 8 cleared, meaning all nine names were
        // seen. The !! casts hold because each of those branches either stored a non-null value or
        // threw.
        if (mask == 0xffffFE00.toInt()) {
            return SsaiVodAuxiliaryInsertionPointContent(
                id!!,
                duration!!,
                type!!,
                subtype,
                playoutRequired!!,
                visuals,
                actions,
                audio,
                subtitle
            )
        } else {
            // Example: for {"id":5} the mask ends as 0xFFFFFFFE, so this path runs. duration
            // becomes 0, type becomes AUXILIARY_CONTENT, playoutRequired becomes false and the
            // rest become null, all from their declared defaults.
            var localConstructor: Constructor<SsaiVodAuxiliaryInsertionPointContent>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the nine properties followed by an Int bit mask and a
                // DefaultConstructorMarker, which is the signature Kotlin gives the constructor
                // that applies default arguments. Set bits in the mask select defaults.
                localConstructor = SsaiVodAuxiliaryInsertionPointContent::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    InsertionPointContentType::class.java,
                    InsertionPointContentSubtype::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            }

            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                duration,
                type,
                subtype,
                playoutRequired,
                visuals,
                actions,
                audio,
                subtitle,
                mask,
                null
            )
        }
    }

    /**
     * value_ must be non-null; callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SsaiVodAuxiliaryInsertionPointContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in declaration order. Whether a null subtype or list appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("duration")
        this.intAdapter.toJson(writer, value_.duration)

        writer.name("type")
        this.insertionPointContentTypeAdapter.toJson(writer, value_.type)

        writer.name("subtype")
        this.nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)

        writer.name("playoutRequired")
        this.booleanAdapter.toJson(writer, value_.playoutRequired)

        writer.name("visuals")
        this.nullableListOfInsertionPointVisualElementAdapter.toJson(writer, value_.visuals)

        writer.name("actions")
        this.nullableListOfInsertionPointActionAdapter.toJson(writer, value_.actions)

        writer.name("audio")
        this.nullableListOfAudioRenditionAdapter.toJson(writer, value_.audio)

        writer.name("subtitle")
        this.nullableListOfSubtitleRenditionAdapter.toJson(writer, value_.subtitle)

        writer.endObject()
    }
}
