/*
 * Converts DownloadPaused to and from a JSON object for Moshi. It follows the same flow as the
 * failure adapter: fromJson matches keys against the options table in any order, keeps the values
 * in nullable locals, and after closing the object requires the timestamp, the action info block
 * and the pause reason. toJson writes the five fields in a fixed order.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for moshi.
 */
internal class DownloadPausedJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadPaused>() {
    /**
     * The list positions 0 to 4 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp", "actionInfoBlock",
            "activitySessionId", "downloadSessionId", "pauseReason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actionInfoBlock")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "activitySessionId")

    /**
     * How a pause reason is spelled in JSON is decided by whatever adapter Moshi provides for
     * PauseReason.
     */
    private val pauseReasonAdapter: JsonAdapter<PauseReason> = moshi.adapter(PauseReason::class.java,
            emptySet(), "pauseReason")

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("DownloadPaused").append(')') }

    /**
     * If a key is repeated, the later value replaces the earlier one.
     */
    public override fun fromJson(reader: JsonReader): DownloadPaused {
        reader.beginObject()
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var pauseReason: PauseReason? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped, so extra fields in the input do not cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails at once, naming the field.
                    monotonicTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monotonicTimestamp",
                            "monotonicTimestamp", reader)
                }
                1 -> {
                    actionInfoBlock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionInfoBlock",
                            "actionInfoBlock", reader)
                }
                2 -> {
                    // The session ids may be null or absent, and both cases give null.
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    downloadSessionId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A null pause reason is rejected; an unrecognised value fails inside the
                    // delegate adapter.
                    pauseReason = pauseReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pauseReason",
                            "pauseReason", reader)
                }
            }
        }
        // Required fields that never appeared throw missingProperty while the instance is being
        // built.
        reader.endObject()
        return DownloadPaused(
            monotonicTimestamp = monotonicTimestamp ?: throw Util.missingProperty("monotonicTimestamp",
                    "monotonicTimestamp", reader),
            actionInfoBlock = actionInfoBlock ?: throw Util.missingProperty("actionInfoBlock", "actionInfoBlock",
                    reader),
            activitySessionId = activitySessionId,
            downloadSessionId = downloadSessionId,
            pauseReason = pauseReason ?: throw Util.missingProperty("pauseReason", "pauseReason", reader)
        )
    }

    /**
     * Null is refused; use nullSafe for nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: DownloadPaused?) {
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
        writer.name("pauseReason")
        pauseReasonAdapter.toJson(writer, value_.pauseReason)
        writer.endObject()
    }
}
