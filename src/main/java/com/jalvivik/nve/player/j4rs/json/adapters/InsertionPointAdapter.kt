/*
 * Serializes an InsertionPoint2 into a wrapper object whose single key Sgai holds the point's id,
 * offset, placement and, for groups, its content list. Nested values go to delegate adapters, so
 * their output depends on what the given Moshi has registered. The adapter only writes; reading
 * throws.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.jalvivik.androidmediaplugin.playio.InsertionPoint2
import com.jalvivik.androidmediaplugin.playio.InsertionPointGroup
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement
import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Each default delegate is looked up from moshi once when the adapter is built; passing an adapter
 * overrides it.
 */
internal class InsertionPointAdapter constructor(
    moshi: Moshi,
    private val placementAdapter: JsonAdapter<InsertionPointPlacement> = moshi.adapter(
        InsertionPointPlacement::class.java,
        Util.NO_ANNOTATIONS
    ),
    private val sgaiAuxiliaryContentAdapter: JsonAdapter<AuxiliaryContent> = moshi.adapter(
        AuxiliaryContent::class.java,
        Util.NO_ANNOTATIONS
    ),
    private val sgaiAdServiceContentAdapter: JsonAdapter<MidrollInsertionContent> = moshi.adapter(
        MidrollInsertionContent::class.java,
        Util.NO_ANNOTATIONS
    )

) : JsonAdapter<InsertionPoint2>() {

    override fun fromJson(reader: JsonReader): InsertionPoint2 {
        throw UnsupportedOperationException("fromJson not supported for InsertionPoint2")
    }

    override fun toJson(writer: JsonWriter, insertionPoint: InsertionPoint2?) {
        if (insertionPoint == null) return

        writer.beginObject()
        writer.name("Sgai")
        writer.beginObject()
        writer.name("id").value(insertionPoint.id)
        writer.name("offset")
        writer.beginObject()
        // The offset goes out as a secs and nanos pair with nanos always 0, e.g. offset 30 gives
        // {"secs":30,"nanos":0}.
        writer.name("secs").value(insertionPoint.offset)
        writer.name("nanos").value(0L)
        writer.endObject()
        writer.name("placement")
        placementAdapter.toJson(writer, insertionPoint.placement)

        // Only groups get a content key; a plain point closes right after placement with no
        // content field at all.
        if (insertionPoint is InsertionPointGroup) {
            // Write content if it's a group
            writer.name("content")
            writer.beginArray()
            insertionPoint.content.forEach {
                // Each item is written by the adapter for its kind; items of any other kind are
                // left out, so the array may be shorter than content.
                when (it) {
                    is AuxiliaryContent -> sgaiAuxiliaryContentAdapter.toJson(writer, it)
                    is MidrollInsertionContent -> sgaiAdServiceContentAdapter.toJson(
                        writer,
                        it as MidrollInsertionContent?
                    )

                    else -> Unit
                }
            }
            writer.endArray()
        }
        // The first close ends the Sgai object, the second the outer wrapper.
        writer.endObject()
        writer.endObject()
    }
}
