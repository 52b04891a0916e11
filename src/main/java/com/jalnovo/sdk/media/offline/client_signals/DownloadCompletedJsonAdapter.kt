/*
 * Converts DownloadCompleted to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and decodes it with a delegate adapter for that field's type. It
 * builds the object only after the required fields are checked, and toJson writes all five fields
 * in the same order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DownloadCompletedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadCompleted>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
            "actionInfoBlock",
            "activitySessionId",
            "downloadSessionId",
            "networkConnectionType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actionInfoBlock")

    /**
     * This is the same String lookup as stringAdapter; only the declared type differs, which lets
     * null through for the optional session ids.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "activitySessionId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "networkConnectionType")

    /**
     * Capacity 39 is the exact length: 21 prefix characters, 17 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("DownloadCompleted").append(')') }

    override fun fromJson(reader: JsonReader): DownloadCompleted {
        // Each slot stays null until its key is read, which is how absent keys are spotted after
        // the loop; a repeated key overwrites the earlier value.
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var networkConnectionType: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null on a required field fails at once with unexpectedNull,
                // separately from the missing-key check below.
                0 -> monotonicTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
                1 -> actionInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
                2 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                3 -> downloadSessionId = nullableStringAdapter.fromJson(reader)
                4 -> networkConnectionType = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkConnectionType", "networkConnectionType", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A required slot that is still null means its key never appeared, so missingProperty is
        // thrown; absent session ids simply stay null.
        return DownloadCompleted(
            monotonicTimestamp = monotonicTimestamp ?: throw Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader), actionInfoBlock = actionInfoBlock ?: throw Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader), activitySessionId = activitySessionId, downloadSessionId = downloadSessionId, networkConnectionType = networkConnectionType ?: throw Util.missingProperty("networkConnectionType", "networkConnectionType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownloadCompleted?) {
        // Null input is rejected; callers that need null support wrap this adapter with
        // nullSafe().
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
        writer.name("networkConnectionType")
        listOfStringAdapter.toJson(writer, value_.networkConnectionType)
        writer.endObject()
    }
}
