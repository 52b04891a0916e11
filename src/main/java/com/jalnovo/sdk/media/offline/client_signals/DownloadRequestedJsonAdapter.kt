/*
 * Reads and writes DownloadRequested as a JSON object of five keys. fromJson collects each key
 * into a nullable local and builds the event after endObject, so keys may come in any order and
 * unknown ones are skipped. monotonicTimestamp, actionInfoBlock and downloadQualitySetting are
 * required and fail when null or left out. The two session ids may be null or absent. The nested
 * setting goes through the DownloadQualitySetting adapter from the same Moshi.
 */
package com.jalnovo.sdk.media.offline.client_signals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DownloadRequestedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadRequested>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson; keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monotonicTimestamp",
            "actionInfoBlock",
            "activitySessionId",
            "downloadSessionId",
            "downloadQualitySetting")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "monotonicTimestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "actionInfoBlock")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "activitySessionId")

    private val downloadQualitySettingAdapter: JsonAdapter<DownloadQualitySetting> =
            moshi.adapter(DownloadQualitySetting::class.java, emptySet(),
            "downloadQualitySetting")

    /**
     * 39 equals the length of GeneratedJsonAdapter(DownloadRequested): 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DownloadRequested").append(')')
        }

    override fun fromJson(reader: JsonReader): DownloadRequested {
        // Locals start null so the build step can tell a missing required key apart from one that
        // was read.
        var monotonicTimestamp: Long? = null
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var downloadSessionId: String? = null
        var downloadQualitySetting: DownloadQualitySetting? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for this required key is reported here with
                    // unexpectedNull. This is distinct from the missingProperty error raised later
                    // for an absent key.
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
                    downloadQualitySetting =
                            this.downloadQualitySettingAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("downloadQualitySetting", "downloadQualitySetting",
                            reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"monotonicTimestamp":5,"actionInfoBlock":"a","x":1,"downloadQualitySetting":{}} gives
        // timestamp 5, both session ids null and a setting with all fields null. Dropping
        // actionInfoBlock throws missingProperty instead.
        return DownloadRequested(
            monotonicTimestamp = monotonicTimestamp ?: throw
                    Util.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader),
            actionInfoBlock = actionInfoBlock ?: throw
                    Util.missingProperty("actionInfoBlock", "actionInfoBlock", reader),
            activitySessionId = activitySessionId,
            downloadSessionId = downloadSessionId,
            downloadQualitySetting = downloadQualitySetting ?: throw
                    Util.missingProperty("downloadQualitySetting", "downloadQualitySetting",
                    reader)
        )
    }

    /**
     * A null value throws at once; callers wanting null output must wrap this adapter with
     * nullSafe(). Null session ids go to the nullable string adapter, so whether their keys appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DownloadRequested?) {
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
        writer.name("downloadQualitySetting")
        this.downloadQualitySettingAdapter.toJson(writer, value_.downloadQualitySetting)
        writer.endObject()
    }
}
