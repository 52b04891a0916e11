/*
 * Maps DownloadResumed to and from a JSON object with five keys. Values land in nullable locals
 * and unknown keys are skipped. The event is built only after endObject. monotonicTimestamp,
 * actionInfoBlock and resumeReason are required, and the session ids are optional. resumeReason is
 * decoded by the ResumeReason adapter taken from moshi, so the strings it accepts are whatever
 * that adapter maps to enum constants.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadResumedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadResumed>() {
    /**
     * resumeReason sits at index 4, matching the last when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
            "actionInfoBlock",
            "activitySessionId",
            "downloadSessionId",
            "resumeReason")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "actionInfoBlock")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "activitySessionId")

    private val resumeReasonAdapter: JsonAdapter<ResumeReason> =
            moshi.adapter(ResumeReason::class.java, emptySet(), "resumeReason")

    /**
     * 37 is the length of GeneratedJsonAdapter(DownloadResumed): 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("DownloadResumed").append(')')
        }

    override fun fromJson(reader: JsonReader): DownloadResumed {
        // A Long? local lets the build step detect a timestamp that never arrived; duplicates of
        // any key keep the last value read.
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var resumeReason: ResumeReason? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    monotonicTimestamp = this.longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monotonicTimestamp", "monotonicTimestamp", reader)
                }
                1 -> {
                    actionInfoBlock = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("actionInfoBlock", "actionInfoBlock", reader)
                }
                2 -> {
                    activitySessionId = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    downloadSessionId = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A null resumeReason fails here with unexpectedNull rather than falling back
                    // to a default reason.
                    resumeReason = this.resumeReasonAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("resumeReason", "resumeReason", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"actionInfoBlock":"a","resumeReason":"userRetried"} has no monotonicTimestamp,
        // so this throws missingProperty for it. Adding "monotonicTimestamp":0 yields a
        // DownloadResumed with null session ids.
        return DownloadResumed(
            monotonicTimestamp = monotonicTimestamp ?: throw
                    Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
            actionInfoBlock = actionInfoBlock ?: throw
                    Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader),
            activitySessionId = activitySessionId,
            downloadSessionId = downloadSessionId,
            resumeReason = resumeReason ?: throw Util.missingProperty("resumeReason",
                    "resumeReason", reader)
        )
    }

    /**
     * Writes keys in the order the options list them. A null value_ throws NullPointerException
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DownloadResumed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monotonicTimestamp")
        this.longAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("actionInfoBlock")
        this.stringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        this.nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("downloadSessionId")
        this.nullableStringAdapter.toJson(writer, value_.downloadSessionId)
        writer.name("resumeReason")
        this.resumeReasonAdapter.toJson(writer, value_.resumeReason)
        writer.endObject()
    }
}
