/*
 * Converts TrackingInfo objects to and from JSON objects with Moshi: date is a required number,
 * and clientAddress, platform and source are optional strings. fromJson walks the object key by
 * key and matches each name against a fixed options table. It keeps each value in a local and
 * gathers the outcomes for date into one set before building the result. toJson writes the four
 * keys back in a fixed order. Both delegate adapters are taken from the Moshi instance once, at
 * construction, and the nullable String adapter serves all three optional fields.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class TrackingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingInfo>() {
    /**
     * Option indexes 0 to 3 follow this order, and the when branches in fromJson depend on it, so
     * adding or reordering names means updating those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientAddress",
        "date",
        "platform",
        "source",
    )

    private val clientAddressAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientAddress")

    private val dateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "date")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TrackingInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): TrackingInfo {
        var dateSet0 = false
        var clientAddressString1: String? = null
        var dateLong1: Long? = null
        var platformString2: String? = null
        var sourceString3: String? = null
        // Collects the Throwables returned while checking date so that one exception can carry all
        // of them instead of stopping at the first.
        var missing2: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // For repeated keys the last value wins, and an explicit null overwrites an
                // earlier string.
                0 -> clientAddressString1 = clientAddressAdapter.fromJson(reader)
                1 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value === null) {
                        dateSet0 = true
                        missing2 = h.a("date", "date", reader, missing2)
                    } else {
                        dateLong1 = value
                    }
                }
                2 -> platformString2 = clientAddressAdapter.fromJson(reader)
                3 -> sourceString3 = clientAddressAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An explicit null was already reported above, so only an absent value counts as missing
        if (dateLong1 === null && !dateSet0) {
            missing2 = g.a("date", "date", reader, missing2)
        }
        if (missing2.isNotEmpty()) {
            throw JsonDataException(missing2.joinToString(separator = "\n"))
        }
        return TrackingInfo(
            date = dateLong1!!,
            clientAddress = clientAddressString1,
            platform = platformString2,
            source = sourceString3
        )
    }

    public override fun toJson(writer: JsonWriter, value: TrackingInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientAddress")
        clientAddressAdapter.toJson(writer, value.clientAddress)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("platform")
        clientAddressAdapter.toJson(writer, value.platform)
        writer.name("source")
        clientAddressAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
