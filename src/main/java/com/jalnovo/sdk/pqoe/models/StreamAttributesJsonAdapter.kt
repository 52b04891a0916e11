/*
 * Reads and writes StreamAttributes as a JSON object of six fields using Moshi. fromJson maps each
 * name to an index in a fixed option table and decodes values through adapters created once per
 * instance. It builds the object only after the closing brace. adPartner alone may be null or
 * absent. The four string lists and encryptionType must be present and non-null: explicit nulls
 * are rejected as they are read, and missing names are rejected afterward.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<StreamAttributes>() {
    /**
     * Index order here must match the when branches in fromJson: adPartner is 0 and
     * videoSegmentTypes is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adPartner", "audioSegmentTypes", "drms", "encryptionType", "videoRanges", "videoSegmentTypes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "adPartner")

    /**
     * One adapter, built from the parameterized type MutableList<String>, serves all four list
     * fields for both reading and writing.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet<Annotation>(),
        "audioSegmentTypes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "encryptionType")
    override fun toString(): String {
        // 38 is the exact result length: 21 characters of the prefix, 16 of "StreamAttributes" and
        // one closing parenthesis.
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("StreamAttributes").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): StreamAttributes {
        reader.beginObject()
        var adPartner: String? = null
        var audioSegmentTypes: List<String>? = null
        var drms: List<String>? = null
        var encryptionType: String? = null
        var videoRanges: List<String>? = null
        var videoSegmentTypes: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names get -1 and are skipped together with their full value, nested
                    // or not.
                    reader.skipName()
                    reader.skipValue()
                }

                // adPartner is taken as read, so a JSON null and an absent key both leave it null.
                0 -> adPartner = nullableStringAdapter.fromJson(reader)
                1 -> {
                    audioSegmentTypes = listOfStringAdapter.fromJson(reader)
                    // An explicit null list is rejected here, but an empty array [] passes and
                    // yields an empty list.
                    if (audioSegmentTypes == null) {
                        throw Util.unexpectedNull("audioSegmentTypes", "audioSegmentTypes", reader)
                    }
                }

                2 -> {
                    drms = listOfStringAdapter.fromJson(reader)
                    if (drms == null) {
                        throw Util.unexpectedNull("drms", "drms", reader)
                    }
                }

                3 -> {
                    encryptionType = stringAdapter.fromJson(reader)
                    if (encryptionType == null) {
                        throw Util.unexpectedNull("encryptionType", "encryptionType", reader)
                    }
                }

                4 -> {
                    videoRanges = listOfStringAdapter.fromJson(reader)
                    if (videoRanges == null) {
                        throw Util.unexpectedNull("videoRanges", "videoRanges", reader)
                    }
                }

                5 -> {
                    videoSegmentTypes = listOfStringAdapter.fromJson(reader)
                    if (videoSegmentTypes == null) {
                        throw Util.unexpectedNull("videoSegmentTypes", "videoSegmentTypes", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so if drms and videoRanges are both absent, the
        // error names drms only.
        if (audioSegmentTypes == null) {
            throw Util.missingProperty("audioSegmentTypes", "audioSegmentTypes", reader)
        } else if (drms == null) {
            throw Util.missingProperty("drms", "drms", reader)
        } else if (encryptionType == null) {
            throw Util.missingProperty("encryptionType", "encryptionType", reader)
        } else if (videoRanges == null) {
            throw Util.missingProperty("videoRanges", "videoRanges", reader)
        } else if (videoSegmentTypes == null) {
            throw Util.missingProperty("videoSegmentTypes", "videoSegmentTypes", reader)
        }

        return StreamAttributes(adPartner, audioSegmentTypes, drms, encryptionType, videoRanges, videoSegmentTypes)
    }

    override fun toJson(writer: JsonWriter, value_: StreamAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is named in this fixed order on output, and the list fields are written as
        // JSON arrays through the shared list adapter.
        writer.name("adPartner")
        nullableStringAdapter.toJson(writer, value_.adPartner)
        writer.name("audioSegmentTypes")
        listOfStringAdapter.toJson(writer, value_.audioSegmentTypes)
        writer.name("drms")
        listOfStringAdapter.toJson(writer, value_.drms)
        writer.name("encryptionType")
        stringAdapter.toJson(writer, value_.encryptionType)
        writer.name("videoRanges")
        listOfStringAdapter.toJson(writer, value_.videoRanges)
        writer.name("videoSegmentTypes")
        listOfStringAdapter.toJson(writer, value_.videoSegmentTypes)
        writer.endObject()
    }
}
