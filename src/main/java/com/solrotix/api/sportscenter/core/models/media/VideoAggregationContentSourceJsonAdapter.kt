/*
 * Converts VideoAggregationContentSource to and from JSON: aggregationContentSourceType and
 * aggregationSourceTypeId are required and aggregationContentSourceId is optional. fromJson
 * accepts keys in any order and keeps a value and a set-flag for each required field. Once the
 * object closes, it checks both required fields and throws a single JsonDataException if anything
 * was collected. toJson writes the three keys in declaration order. The non-null String adapter
 * covers both required fields and the nullable one covers the optional id.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoAggregationContentSourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoAggregationContentSource>() {
    /**
     * Positions 0, 1 and 2 here are the indexes selectName returns and the when in fromJson
     * switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aggregationContentSourceType",
        "aggregationSourceTypeId",
        "aggregationContentSourceId",
    )

    /**
     * Shared by both required string fields in fromJson and toJson, since they have the same type.
     */
    private val aggregationContentSourceTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aggregationContentSourceType")

    private val aggregationContentSourceIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "aggregationContentSourceId")

    public override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("VideoAggregationContentSource").append(')')
    }

    public override fun fromJson(reader: JsonReader): VideoAggregationContentSource {
        var aggregationContentSourceTypeSet0 = false
        var aggregationContentSourceTypeString0: String? = null
        var aggregationSourceTypeIdSet1 = false
        var aggregationSourceTypeIdString1: String? = null
        var aggregationContentSourceIdString2: String? = null
        // Starts empty and is replaced by whatever h.a or g.a returns; only a non-empty set at the
        // end stops construction.
        var missing3: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = aggregationContentSourceTypeAdapter.fromJson(reader)
                    if (value === null) {
                        aggregationContentSourceTypeSet0 = true
                        missing3 = h.a("aggregationContentSourceType",
                            "aggregationContentSourceType", reader, missing3)
                    } else {
                        aggregationContentSourceTypeString0 = value
                    }
                }
                1 -> {
                    // The aggregationSourceTypeId key reuses the type field's adapter because both
                    // are non-null strings; its own flag and local keep its outcome separate.
                    val value = aggregationContentSourceTypeAdapter.fromJson(reader)
                    if (value === null) {
                        aggregationSourceTypeIdSet1 = true
                        missing3 = h.a("aggregationSourceTypeId", "aggregationSourceTypeId", reader,
                            missing3)
                    } else {
                        aggregationSourceTypeIdString1 = value
                    }
                }
                2 -> aggregationContentSourceIdString2 =
                    aggregationContentSourceIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Runs only after endObject, since a key may appear anywhere in the object; for
        // {"aggregationSourceTypeId": "x"} the type value stays null with its flag false, so this
        // branch runs and the next one does not.
        if (aggregationContentSourceTypeString0 === null && !aggregationContentSourceTypeSet0) {
            missing3 = g.a("aggregationContentSourceType",
                "aggregationContentSourceType", reader, missing3)
        }
        if (aggregationSourceTypeIdString1 === null && !aggregationSourceTypeIdSet1) {
            missing3 = g.a("aggregationSourceTypeId", "aggregationSourceTypeId", reader,
                missing3)
        }
        // Nothing is built unless both required checks left the set empty, so the two !! below
        // cannot fail once this is passed.
        if (missing3.isNotEmpty()) {
            throw JsonDataException(missing3.joinToString(separator = "\n"))
        }
        return VideoAggregationContentSource(
            aggregationContentSourceType = aggregationContentSourceTypeString0!!,
            aggregationSourceTypeId = aggregationSourceTypeIdString1!!,
            aggregationContentSourceId = aggregationContentSourceIdString2
        )
    }

    /**
     * Writes all three keys in declaration order, whatever order fromJson saw, and rejects a null
     * object instead of writing it.
     */
    public override fun toJson(writer: JsonWriter, value: VideoAggregationContentSource?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregationContentSourceType")
        aggregationContentSourceTypeAdapter.toJson(writer, value.aggregationContentSourceType)
        writer.name("aggregationSourceTypeId")
        aggregationContentSourceTypeAdapter.toJson(writer, value.aggregationSourceTypeId)
        writer.name("aggregationContentSourceId")
        aggregationContentSourceIdAdapter.toJson(writer, value.aggregationContentSourceId)
        writer.endObject()
    }
}
