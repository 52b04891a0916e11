/*
 * Reads and writes a VertsItem with Moshi by hand, because its "item" value takes a different
 * shape for each kind: video, action, collection or anything else. fromJson walks the object once.
 * It decodes "type" and "isTerminal" directly and picks how to decode "item" from a token taken by
 * f1.d before the object is opened. A collection is decoded inline, along with its array of video
 * or image entries. Unknown keys and unknown kinds are logged and skipped rather than failing the
 * read, while missing required fields end in one exception that names all of them.
 */
package com.solrotix.api.sportscenter.core.adapters

import androidx.lifecycle.f1
import com.solrotix.api.sportscenter.core.models.VertsItem
import com.solrotix.api.sportscenter.core.models.media.ActionItem
import com.solrotix.api.sportscenter.core.models.media.AnalyticsDto
import com.solrotix.api.sportscenter.core.models.media.CollectionItemContent
import com.solrotix.api.sportscenter.core.models.media.CollectionItemDto
import com.solrotix.api.sportscenter.core.models.media.CollectionItemEntry
import com.solrotix.api.sportscenter.core.models.media.DisplayDataDto
import com.solrotix.api.sportscenter.core.models.media.ImageItem
import com.solrotix.api.sportscenter.core.models.media.MediaContent
import com.solrotix.api.sportscenter.core.models.media.UnrecognizedItem
import com.solrotix.api.sportscenter.core.models.media.Video
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.util.Locale

/**
 * Every sub-adapter is looked up once, when this adapter is built, and reused for each read and
 * write.
 */
class VertsItemAdapter(moshi: Moshi) : JsonAdapter<VertsItem>() {
    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(), null)
    private val actionItemAdapter: JsonAdapter<ActionItem> = moshi.adapter(ActionItem::class.java, emptySet(), null)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), null)
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), null)

    /**
     * Used only inside the collection branches. The video and string adapters are the same
     * instances as the top-level ones, so both levels decode those values the same way.
     */
    private val collectionAdapters = CollectionAdapters(
        videoAdapter = videoAdapter,
        imageItemAdapter = moshi.adapter(ImageItem::class.java, emptySet(), null),
        displayDataAdapter = moshi.adapter(DisplayDataDto::class.java, emptySet(), null),
        analyticsAdapter = moshi.adapter(AnalyticsDto::class.java, emptySet(), null),
        stringAdapter = stringAdapter,
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), null),
    )

    @FromJson
    override fun fromJson(reader: JsonReader): VertsItem {
        // These start null so that, after the loop, a null means the key never appeared or its
        // value decoded to null; the final check turns either case into an error.
        var reflectionString: String? = null
        var reflectionItem: MediaContent? = null
        var reflectionIsTerminal: Boolean? = null
        // Taken before beginObject, so it is fixed before any key is read. The "item" branch is
        // chosen from this token, not from the "type" value read in the loop, so key order inside
        // the object does not change how "item" is decoded.
        val reflectionTypeToken = f1.d(reader)

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is decoded twice, and the later value replaces the earlier one.
            when (reader.nextName()) {
                "type" -> {
                    // Kept only for the result; it plays no part in choosing how "item" is
                    // decoded.
                    reflectionString = stringAdapter.fromJson(reader)
                }
                "item" -> {
                    // Matching lowercases with Locale.ROOT, so a token of "Video" or "VIDEO"
                    // reaches the video adapter the same way in any device locale; a null token
                    // matches nothing and falls to the else branch.
                    reflectionItem = when (reflectionTypeToken?.lowercase(Locale.ROOT)) {
                        "video" -> videoAdapter.fromJson(reader)
                        "action" -> actionItemAdapter.fromJson(reader)
                        "collection" -> {
                            // Collection fields may come in any order. id, items,
                            // selectedItemIndex and analytics are required below, and displayData
                            // may stay null.
                            var selectedItemIndex: Int? = null
                            var collectionId: String? = null
                            var collectionItems: List<CollectionItemEntry>? = null
                            var displayData: DisplayDataDto? = null
                            var analytics: AnalyticsDto? = null

                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "analytics" -> analytics = collectionAdapters.analyticsAdapter.fromJson(reader)
                                    "id" -> collectionId = collectionAdapters.stringAdapter.fromJson(reader)
                                    "items" -> {
                                        // Built from the array in order. An entry is kept only
                                        // when its content was decoded, so the list can be shorter
                                        // than the array: three entries with one of an unknown
                                        // kind give a list of two.
                                        collectionItems = buildList {
                                            reader.beginArray()
                                            while (reader.hasNext()) {
                                                // Taken for each entry before its object is opened;
                                                // it alone decides whether that entry's "item" goes
                                                // to the video or the image adapter.
                                                val entryTypeToken = f1.d(reader)
                                                reader.beginObject()
                                                var entryContent: CollectionItemContent? = null
                                                var entryType: String? = null
                                                while (reader.hasNext()) {
                                                    when (reader.nextName()) {
                                                        "type" -> entryType = collectionAdapters.stringAdapter.fromJson(reader)
                                                        "item" -> {
                                                            entryContent = when (entryTypeToken?.lowercase(Locale.ROOT)) {
                                                                "video" -> collectionAdapters.videoAdapter.fromJson(reader)
                                                                "image" -> collectionAdapters.imageItemAdapter.fromJson(reader)
                                                                else -> {
                                                                    // Skipping the value keeps the reader on the next
                                                                    // key, and the null content causes the entry to be
                                                                    // dropped after the object ends.
                                                                    LogInstrumentation.w(CollectionLogTags.TAG, "CollectionItemEntry encountered unrecognized type: $entryTypeToken. Skipping item.")
                                                                    reader.skipValue()
                                                                    null
                                                                }
                                                            }
                                                        }
                                                        else -> {
                                                            LogInstrumentation.w(CollectionLogTags.TAG, "CollectionItemEntry has a property that hasn't been accounted for in the deserialization.")
                                                            reader.skipValue()
                                                        }
                                                    }
                                                }
                                                reader.endObject()
                                                // Entries whose content could not be read are dropped
                                                if (entryContent != null) {
                                                    // An entry with no "type" key is still kept, with ""
                                                    // as its type, and toJson writes that value back
                                                    // unchanged.
                                                    add(CollectionItemEntry(entryType ?: "", entryContent))
                                                }
                                            }
                                            reader.endArray()
                                        }
                                    }
                                    "selectedItemIndex" -> selectedItemIndex = collectionAdapters.intAdapter.fromJson(reader)
                                    "displayData" -> displayData = collectionAdapters.displayDataAdapter.fromJson(reader)
                                    else -> {
                                        LogInstrumentation.w(CollectionLogTags.TAG, "CollectionItemDto has an unrecognized property. Skipping.")
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()

                            // Example: an object holding only "items" and "selectedItemIndex"
                            // yields "id, analytics", passed as both property and JSON name, so
                            // one message lists every missing field.
                            if (collectionId == null || collectionItems == null || selectedItemIndex == null || analytics == null) {
                                val missingCollectionProperties = listOf(
                                    if (collectionId == null) "id" else null,
                                    if (collectionItems == null) "items" else null,
                                    if (selectedItemIndex == null) "selectedItemIndex" else null,
                                    if (analytics == null) "analytics" else null,
                                ).filterNotNull().joinToString(", ")

                                throw Util.missingProperty(missingCollectionProperties, missingCollectionProperties, reader)
                            }

                            CollectionItemDto(collectionId, collectionItems, selectedItemIndex, displayData, analytics)
                        }
                        else -> {
                            // Any other token, or none, lands here. Skipping the value and
                            // returning the non-null UnrecognizedItem lets the whole VertsItem
                            // still pass the required-field check.
                            LogInstrumentation.w(VertsItemLogTags.TAG, "VertsItem encountered unrecognized item type: $reflectionTypeToken. Skipping item.")
                            reader.skipValue()
                            UnrecognizedItem
                        }
                    }
                }
                "isTerminal" -> {
                    reflectionIsTerminal = booleanAdapter.fromJson(reader)
                }
                else -> {
                    LogInstrumentation.w(VertsItemLogTags.TAG, "VertsItem has a property that hasn't been accounted for in the deserialization.")
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with "type" and "item" but no "isTerminal" throws with just
        // "isTerminal" in the message.
        if (reflectionString == null || reflectionItem == null || reflectionIsTerminal == null) {
            val missingProperties = listOf(
                if (reflectionString == null) "type" else null,
                if (reflectionItem == null) "item" else null,
                if (reflectionIsTerminal == null) "isTerminal" else null,
            ).filterNotNull().joinToString(", ")

            throw Util.missingProperty(missingProperties, missingProperties, reader)
        }

        return VertsItem(
            type = reflectionString,
            item = reflectionItem,
            isTerminal = reflectionIsTerminal,
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: VertsItem?) {
        // A null VertsItem is written as JSON null and nothing else, because the let block returns
        // from toJson right after nullValue.
        value ?: writer.nullValue().let { return }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("item")
        // Branches on the runtime class of the item, one case for each kind fromJson can produce.
        when (val item = value.item) {
            is Video -> videoAdapter.toJson(writer, item)
            is ActionItem -> actionItemAdapter.toJson(writer, item)
            // An empty object, not null: a writer that drops nulls would also drop the "item"
            // name, and reading back requires it; fromJson skips the value and gives UnrecognizedItem.
            is UnrecognizedItem -> writer.beginObject().endObject()
            is CollectionItemDto -> {
                // Read once, so the null check and the write below see the same value.
                val displayData = item.displayData
                writer.beginObject()
                writer.name("id")
                collectionAdapters.stringAdapter.toJson(writer, item.id)
                writer.name("items")
                writer.beginArray()
                // Entries are written in list order as objects with "type" and then "item", the
                // shape the entry loop in fromJson reads back.
                for (entry in item.items) {
                    writer.beginObject()
                    writer.name("type")
                    collectionAdapters.stringAdapter.toJson(writer, entry.type)
                    writer.name("item")
                    // Video and ImageItem, the two content kinds fromJson keeps, go through the
                    // same collection adapters used to read them.
                    when (val content = entry.item) {
                        is Video -> collectionAdapters.videoAdapter.toJson(writer, content)
                        is ImageItem -> collectionAdapters.imageItemAdapter.toJson(writer, content)
                    }
                    writer.endObject()
                }
                writer.endArray()
                writer.name("selectedItemIndex")
                collectionAdapters.intAdapter.toJson(writer, item.selectedItemIndex)
                // displayData is the only optional collection field. Its key is left out entirely
                // when it is null, and fromJson leaves it null when the key is absent.
                if (displayData != null) {
                    writer.name("displayData")
                    collectionAdapters.displayDataAdapter.toJson(writer, displayData)
                }
                writer.name("analytics")
                collectionAdapters.analyticsAdapter.toJson(writer, item.analytics)
                writer.endObject()
            }
        }
        // Written last, though fromJson accepts the three keys in any order.
        writer.name("isTerminal")
        booleanAdapter.toJson(writer, value.isTerminal)
        writer.endObject()
    }
}
