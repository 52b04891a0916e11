/*
 * Converts PlaybackConfigVersion to and from a JSON object with four string fields. fromJson
 * matches each name to an index in the options table and stores the value in a nullable local. It
 * then checks that every field appeared before it builds the value. toJson writes the four fields
 * in a fixed order, and both directions use the one string adapter taken from Moshi at
 * construction.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlaybackConfigVersionJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackConfigVersion>() {
    /**
     * Indices 0 to 3 follow this order, and the when branches in fromJson rely on it; reordering
     * these names without changing those branches puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "documentVersion", "namespace", "targetObjectId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "documentId")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("PlaybackConfigVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackConfigVersion {
        reader.beginObject()
        var documentId: String? = null
        var documentVersion: String? = null
        var namespace: String? = null
        var targetObjectId: String? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites its earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null for a known field throws at once. For example, {"namespace": null}
                // fails here, not at the missing-property checks below.
                0 -> documentId = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("documentId", "documentId", reader)
                1 -> documentVersion = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("documentVersion", "documentVersion", reader)
                2 -> namespace = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("namespace", "namespace", reader)
                3 -> targetObjectId = stringAdapter.fromJson(reader)
                ?: throw unexpectedNull("targetObjectId", "targetObjectId", reader)
                -1 -> {
                    // Unknown names give -1, and each is skipped together with its value, so an
                    // extra key such as "extra": 5 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several fields are absent the error names
        // only the first, for example documentId.
        if (documentId == null) {
            throw missingProperty("documentId", "documentId", reader)
        } else if (documentVersion == null) {
            throw missingProperty("documentVersion", "documentVersion", reader)
        } else if (namespace == null) {
            throw missingProperty("namespace", "namespace", reader)
        } else if (targetObjectId == null) {
            throw missingProperty("targetObjectId", "targetObjectId", reader)
        } else {
            return PlaybackConfigVersion(
                    documentId = documentId,
                    documentVersion = documentVersion,
                    namespace = namespace,
                    targetObjectId = targetObjectId)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackConfigVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // The order documentId, documentVersion, namespace, targetObjectId does not depend on
            // the order in which the fields were read.
            writer.beginObject()
            writer.name("documentId")
            stringAdapter.toJson(writer, value_.documentId)
            writer.name("documentVersion")
            stringAdapter.toJson(writer, value_.documentVersion)
            writer.name("namespace")
            stringAdapter.toJson(writer, value_.namespace)
            writer.name("targetObjectId")
            stringAdapter.toJson(writer, value_.targetObjectId)
            writer.endObject()
        }
    }
}
