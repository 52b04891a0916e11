/*
 * Converts SsaiVodAdServiceInsertionPointContent to and from JSON objects through Moshi, handing
 * each field to a per-type adapter fetched once from the Moshi instance. Reading matches keys
 * against a fixed name table and records in a bit mask which of the eight fields appeared. It then
 * builds the object directly when all eight appeared, or through the data class's defaults
 * constructor when any are missing. Writing emits all eight names in declaration order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SsaiVodAdServiceInsertionPointContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SsaiVodAdServiceInsertionPointContent>() {

    /**
     * The index of each name here is both the case number in fromJson's when and the bit position
     * in mask0 (id is bit 0, playoutRequired bit 7), so reordering or inserting a name must be
     * mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "adMediaId", "duration", "trackingEvents", "clickUrl", "type", "subtype",
        "playoutRequired"
    )

    /**
     * Shared by id and duration, both plain Int fields; a JSON null read through it is rejected in
     * fromJson rather than defaulted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adMediaId")
    /**
     * A JSON null here leaves trackingEvents null instead of the empty-list default, because the
     * field's bit is cleared either way.
     */
    private val nullableListOfInsertionPointContentTrackingEventAdapter: JsonAdapter<List<InsertionPointContentTrackingEvent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointContentTrackingEvent::class.java), emptySet(), "trackingEvents")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clickUrl")
    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> = moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")
    private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> =
        moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "playoutRequired")

    /**
     * Looked up reflectively on the first partial object and reused afterwards; two threads racing
     * here only repeat the lookup and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SsaiVodAdServiceInsertionPointContent>? = null

    override fun fromJson(reader: JsonReader): SsaiVodAdServiceInsertionPointContent {
        // Every bit starts set, meaning "use the default"; reading a field clears only its own
        // bit, and bits above 7 stay set throughout.
        var mask0 = -1
        reader.beginObject()
        // These starting values do not decide the result for a missing field: its bit stays set,
        // so the defaults constructor ignores the passed value and uses the declared default.
        var id: Int? = 0
        var adMediaId: String? = null
        var duration: Int? = 0
        var trackingEvents: List<InsertionPointContentTrackingEvent>? = null
        var clickUrl: String? = null
        var type: InsertionPointContentType? = null
        var subtype: InsertionPointContentSubtype? = null
        var playoutRequired: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped together with their value, so extra fields
                    // in the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A non-nullable field that is present but JSON null fails with an exception
                    // naming the field and reader path, rather than falling back to its default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adMediaId = stringAdapter.fromJson(reader)
                    if (adMediaId == null) {
                        throw Util.unexpectedNull("adMediaId", "adMediaId", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    trackingEvents =
                        nullableListOfInsertionPointContentTrackingEventAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    clickUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    type = insertionPointContentTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    playoutRequired = booleanAdapter.fromJson(reader)
                    if (playoutRequired == null) {
                        throw Util.unexpectedNull("playoutRequired", "playoutRequired", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // All eight fields were present, so no defaults are needed.
        if (mask0 == 0xffffff00.toInt()) {
            // The !! calls cannot fail here, because a full mask means each non-nullable local was
            // assigned and null-checked above.
            return SsaiVodAdServiceInsertionPointContent(
                id!!, adMediaId!!, duration!!, trackingEvents, clickUrl, type!!, subtype, playoutRequired!!
            )
        }
        // Missing fields are filled in by the synthetic defaults constructor, driven by the bit mask.
        val constructorLocal = this.constructorRef
            ?: SsaiVodAdServiceInsertionPointContent::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                InsertionPointContentType::class.java,
                InsertionPointContentSubtype::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask follows the eight values, and the trailing null fills the marker slot; for
        // example, if only id and adMediaId are present, mask0 is 0xfffffffc, so bits 2 to 7 make
        // duration through playoutRequired take their declared defaults, including type
        // AD_SERVICE_CONTENT.
        val result = constructorLocal.newInstance(
            id, adMediaId, duration, trackingEvents, clickUrl, type, subtype, playoutRequired, mask0, null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: SsaiVodAdServiceInsertionPointContent?) {
        if (value == null) {
            // A null value throws instead of writing JSON null; callers that need nulls must wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in the same order as options, the nullable ones included, each
        // through the same adapter used for reading.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("adMediaId")
        stringAdapter.toJson(writer, value.adMediaId)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("trackingEvents")
        nullableListOfInsertionPointContentTrackingEventAdapter.toJson(writer, value.trackingEvents)
        writer.name("clickUrl")
        nullableStringAdapter.toJson(writer, value.clickUrl)
        writer.name("type")
        insertionPointContentTypeAdapter.toJson(writer, value.type)
        writer.name("subtype")
        nullableInsertionPointContentSubtypeAdapter.toJson(writer, value.subtype)
        writer.name("playoutRequired")
        booleanAdapter.toJson(writer, value.playoutRequired)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class, with no per-instance content.
     */
    override fun toString(): String {
        val sb = StringBuilder("GeneratedJsonAdapter(SsaiVodAdServiceInsertionPointContent)")
        return sb.toString()
    }
}
