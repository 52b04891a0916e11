/*
 * Reads and writes DownloadDeleted as a JSON object through Moshi. fromJson walks the keys once
 * and sends each one, by its index in the name table, to a delegate adapter for that field's type.
 * It constructs the object only after all required fields are present, and toJson emits the five
 * fields in table order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadDeletedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadDeleted>() {
    /**
     * selectName returns positions in this list, so reordering the names requires renumbering the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
            "actionInfoBlock",
            "activitySessionId",
            "downloadSessionId",
            "deleteReason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "activitySessionId")

    /**
     * Moshi's enum handling uses constant names such as userDeleted as the JSON strings, so
     * renaming a DeleteReason constant changes the wire format, and an unrecognised string fails
     * decoding.
     */
    private val deleteReasonAdapter: JsonAdapter<DeleteReason> =
            moshi.adapter(DeleteReason::class.java, emptySet(), "deleteReason")

    /**
     * Capacity 37 equals 21 prefix characters plus 15 for the class name plus one parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("DownloadDeleted").append(')') }

    override fun fromJson(reader: JsonReader): DownloadDeleted {
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        // All slots start null so that absent keys can be detected after the loop; a repeated key
        // keeps its last value.
        var deleteReason: DeleteReason? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> monotonicTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
                1 -> actionInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
                2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null here throws unexpectedNull; an absent deleteReason is
                // caught later by missingProperty.
                4 -> deleteReason = deleteReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleteReason", "deleteReason", reader)
                -1 -> {
                    // Keys outside the table are skipped whole, so additional fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Only the two session ids may remain null; the other three must have been read.
        return DownloadDeleted(
            monotonicTimestamp = monotonicTimestamp ?: throw Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader), actionInfoBlock = actionInfoBlock ?: throw Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader), activitySessionId = activitySessionId, downloadSessionId = downloadSessionId, deleteReason = deleteReason ?: throw Util.missingProperty("deleteReason", "deleteReason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadDeleted?) {
        // There is no null handling here; wrap with nullSafe() where a null DownloadDeleted may be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monotonicTimestamp")
        longAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("actionInfoBlock")
        stringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("downloadSessionId")
        nullableStringAdapter.toJson(writer, value_.downloadSessionId)
        writer.name("deleteReason")
        deleteReasonAdapter.toJson(writer, value_.deleteReason)
        writer.endObject()
    }
}
