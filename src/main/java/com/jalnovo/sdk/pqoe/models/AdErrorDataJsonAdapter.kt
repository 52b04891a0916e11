/*
 * Reads and writes AdErrorData as a two-key JSON object, delegating errorName to whatever adapter
 * Moshi supplies for QoePlaybackError. fromJson collects values into nullable locals and validates
 * both only after the object closes; toJson writes errorMessage, then errorName.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated from AdErrorData data class.
 */
class AdErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdErrorData>() {
    private val options = JsonReader.Options.of("errorMessage","errorName")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "errorMessage")
    /**
     * Looked up once from the Moshi instance, so how an error name is encoded depends on the
     * adapters registered there.
     */
    private val qoePlaybackErrorAdapter = moshi.adapter<QoePlaybackError>(QoePlaybackError::class.java, emptySet(), "errorName")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("AdErrorData").append(')')
    }

    override fun fromJson(reader: JsonReader): AdErrorData {
        var errorMessage: String? = null
        var errorName: QoePlaybackError? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options: 0 is errorMessage, 1 is errorName, and -1 is any other key,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> errorMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorMessage", "errorMessage", reader)
                // A JSON null for errorName throws immediately, while a missing key only fails at
                // construction below.
                1 -> errorName = qoePlaybackErrorAdapter.fromJson(reader) ?: throw unexpectedNull("errorName", "errorName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must have been read; e.g. {"errorMessage":"x"} throws for errorName.
        return AdErrorData(
                errorMessage = errorMessage ?: throw missingProperty("errorMessage", "errorMessage", reader),
                errorName = errorName ?: throw missingProperty("errorName", "errorName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("errorName")
        qoePlaybackErrorAdapter.toJson(writer, value_.errorName)
        writer.endObject()
    }
}
