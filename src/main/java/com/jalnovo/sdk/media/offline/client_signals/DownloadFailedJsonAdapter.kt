/*
 * Converts DownloadFailed to and from a JSON object for Moshi. The delegate adapters are fetched
 * from the Moshi instance once, at construction, and reused on every call. fromJson accepts the
 * fields in any order by matching each key against the options table, holds them in nullable
 * locals, and builds the instance only after the object is closed, so a required field that never
 * arrived can still be reported. toJson writes all six fields in one fixed order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for moshi.
 */
internal class DownloadFailedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadFailed>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's branches
     * 0 to 5 depend on it, so reordering this list without the branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("monotonicTimestamp",
                "actionInfoBlock",
                "activitySessionId",
                "downloadSessionId",
                "networkConnectionType",
                "failReason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "monotonicTimestamp")

    /**
     * Shared by both required string fields, actionInfoBlock and failReason.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actionInfoBlock")

    /**
     * Shared by the two optional session ids; its nullable type lets a JSON null through instead
     * of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "activitySessionId")

    /**
     * The parameterized List<String> type makes Moshi decode every element as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "networkConnectionType")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DownloadFailed").append(')') }

    /**
     * Each local stays null until its key appears, and a repeated key simply overwrites the
     * earlier value, so the last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): DownloadFailed {
        reader.beginObject()
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var networkConnectionType: List<String>? = null
        var failReason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value so that the loop can go on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null throws unexpectedNull here, while an
                    // absent key is reported later as a missing property.
                    monotonicTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monotonicTimestamp",
                            "monotonicTimestamp", reader)
                }
                1 -> {
                    actionInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionInfoBlock",
                            "actionInfoBlock", reader)
                }
                2 -> {
                    // An explicit null and an absent key both leave the session id null.
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    downloadSessionId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    networkConnectionType =
                            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkConnectionType",
                            "networkConnectionType", reader)
                }
                5 -> {
                    failReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failReason", "failReason",
                            reader)
                }
            }
        }
        // Missing required fields are checked only after endObject. For example, an object holding
        // monotonicTimestamp 5, actionInfoBlock "a", an empty networkConnectionType list and
        // failReason "x" yields an instance whose two session ids are null.
        reader.endObject()
        return DownloadFailed(
            monotonicTimestamp = monotonicTimestamp ?: throw Util.missingProperty("monotonicTimestamp",
                    "monotonicTimestamp", reader),
            actionInfoBlock = actionInfoBlock ?: throw Util.missingProperty("actionInfoBlock", "actionInfoBlock",
                    reader),
            activitySessionId = activitySessionId,
            downloadSessionId = downloadSessionId,
            networkConnectionType = networkConnectionType ?: throw Util.missingProperty("networkConnectionType",
                    "networkConnectionType", reader),
            failReason = failReason ?: throw Util.missingProperty("failReason", "failReason", reader)
        )
    }

    /**
     * A null argument is rejected, so callers that may pass null must wrap this adapter with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: DownloadFailed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, including the optional ones; how a null session id then
        // appears depends on the null handling of the writer.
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
        writer.name("failReason")
        stringAdapter.toJson(writer, value_.failReason)
        writer.endObject()
    }
}
