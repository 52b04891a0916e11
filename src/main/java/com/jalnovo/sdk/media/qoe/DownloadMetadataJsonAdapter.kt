/*
 * Converts DownloadMetadata to and from a JSON object with Moshi. fromJson reads names in any
 * order and matches each against options by index. It keeps the values in nullable locals and
 * builds the object after endObject, once every field except failureType is present. toJson writes
 * all nine names in a fixed order. The typed adapters are obtained once from the Moshi instance at
 * construction and shared, so one int adapter serves rtt, downloadByteSize and httpStatus.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for JSON serialisation of [DownloadMetadata]
 */
class DownloadMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadMetadata>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the branch
     * numbers in fromJson: cdnUrl is 0 and failureType is 8. Reordering one without the other
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cdnUrl",
        "downloadStartTime", "downloadTotalTime", "rtt", "downloadByteSize",
        "downloadSuccessful", "dataType", "httpStatus", "failureType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cdnUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "downloadStartTime")
    /**
     * Shared by rtt, downloadByteSize and httpStatus; longAdapter likewise serves both time
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rtt")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "downloadSuccessful")
    private val snapshotDownloadDataTypeAdapter: JsonAdapter<SnapshotDownloadDataType> =
        moshi.adapter(SnapshotDownloadDataType::class.java, emptySet(), "dataType")
    /**
     * Typed as nullable because failureType is the only property that fromJson does not reject
     * when it is null or absent.
     */
    private val nullableSnapshotDownloadFailureAdapter:
            JsonAdapter<SnapshotDownloadFailure?> = moshi
        .adapter(SnapshotDownloadFailure::class.java, emptySet(), "failureType")


    /**
     * The capacity 38 is the exact length of the result: 21 characters for the prefix with its
     * opening parenthesis, 16 for DownloadMetadata and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(").append("DownloadMetadata").append(')').toString()

    override fun fromJson(reader: JsonReader): DownloadMetadata {
        // Each field starts as null, which marks it as not yet seen; the checks after the loop
        // rely on this to detect missing properties.
        var cdnUrl: String? = null
        var downloadStartTime: Long? = null
        var downloadTotalTime: Long? = null
        var rtt: Int? = null
        var downloadByteSize: Int? = null
        var downloadSuccessful: Boolean? = null
        var dataType: SnapshotDownloadDataType? = null
        var httpStatus: Int? = null
        var failureType: SnapshotDownloadFailure? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names (-1) are skipped along with their values, so extra JSON fields
                    // are ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cdnUrl = stringAdapter.fromJson(reader)
                    // A JSON null for a non-nullable field fails here at once, naming the field
                    // and the reader's path, instead of reaching the constructor.
                    if (cdnUrl == null) {
                        throw Util.unexpectedNull("cdnUrl", "cdnUrl", reader)
                    }
                }
                1 -> {
                    downloadStartTime = longAdapter.fromJson(reader)
                    if (downloadStartTime == null) {
                        throw Util.unexpectedNull("downloadStartTime", "downloadStartTime",
                            reader)
                    }
                }
                2 -> {
                    downloadTotalTime = longAdapter.fromJson(reader)
                    if (downloadTotalTime == null) {
                        throw Util.unexpectedNull("downloadTotalTime", "downloadTotalTime",
                            reader)
                    }
                }
                3 -> {
                    rtt = intAdapter.fromJson(reader)
                    if (rtt == null) {
                        throw Util.unexpectedNull("rtt", "rtt", reader)
                    }
                }
                4 -> {
                    downloadByteSize = intAdapter.fromJson(reader)
                    if (downloadByteSize == null) {
                        throw Util.unexpectedNull("downloadByteSize", "downloadByteSize", reader)
                    }
                }
                5 -> {
                    downloadSuccessful = booleanAdapter.fromJson(reader)
                    if (downloadSuccessful == null) {
                        throw Util.unexpectedNull("downloadSuccessful", "downloadSuccessful", reader)
                    }
                }
                6 -> {
                    dataType = snapshotDownloadDataTypeAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType", reader)
                    }
                }
                7 -> {
                    httpStatus = intAdapter.fromJson(reader)
                    if (httpStatus == null) {
                        throw Util.unexpectedNull("httpStatus", "httpStatus", reader)
                    }
                }
                8 -> {
                    // There is no null check, so an explicit null and an absent key both leave
                    // failureType null in the result.
                    failureType = nullableSnapshotDownloadFailureAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // A required field that is still null never appeared in the object. For example, JSON
        // holding only cdnUrl throws at the downloadStartTime check, the first one that fails.
        if (cdnUrl == null) {
            throw Util.missingProperty("cdnUrl", "cdnUrl", reader)
        }
        if (downloadStartTime == null) {
            throw Util.missingProperty("downloadStartTime", "downloadStartTime", reader)
        }
        if (downloadTotalTime == null) {
            throw Util.missingProperty("downloadTotalTime", "downloadTotalTime", reader)
        }
        if (rtt == null) {
            throw Util.missingProperty("rtt", "rtt", reader)
        }
        if (downloadByteSize == null) {
            throw Util.missingProperty("downloadByteSize", "downloadByteSize", reader)
        }
        if (downloadSuccessful == null) {
            throw Util.missingProperty("downloadSuccessful", "downloadSuccessful", reader)
        }
        if (dataType == null) {
            throw Util.missingProperty("dataType", "dataType", reader)
        }
        if (httpStatus == null) {
            throw Util.missingProperty("httpStatus", "httpStatus", reader)
        }
        // The preceding checks smart-cast all eight required locals to non-null.
        return DownloadMetadata(
            cdnUrl = cdnUrl,
            downloadStartTime = downloadStartTime,
            downloadTotalTime = downloadTotalTime,
            rtt = rtt,
            downloadByteSize = downloadByteSize,
            downloadSuccessful = downloadSuccessful,
            dataType = dataType,
            httpStatus = httpStatus,
            failureType = failureType
        )
    }

    /**
     * Unlike fromJson, which tolerates a missing failureType, this method writes all nine names in
     * options order every time, including failureType when it is null.
     */
    override fun toJson(writer: JsonWriter, value: DownloadMetadata?) {
        if (value == null) {
            // Null objects are refused; callers that need them use the nullSafe wrapper the
            // message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cdnUrl")
        stringAdapter.toJson(writer, value.cdnUrl)
        writer.name("downloadStartTime")
        longAdapter.toJson(writer, value.downloadStartTime)
        writer.name("downloadTotalTime")
        longAdapter.toJson(writer, value.downloadTotalTime)
        writer.name("rtt")
        intAdapter.toJson(writer, value.rtt)
        writer.name("downloadByteSize")
        intAdapter.toJson(writer, value.downloadByteSize)
        writer.name("downloadSuccessful")
        booleanAdapter.toJson(writer, value.downloadSuccessful)
        writer.name("dataType")
        snapshotDownloadDataTypeAdapter.toJson(writer, value.dataType)
        writer.name("httpStatus")
        intAdapter.toJson(writer, value.httpStatus)
        writer.name("failureType")
        nullableSnapshotDownloadFailureAdapter.toJson(writer, value.failureType)
        writer.endObject()
    }
}
