/*
 * Converts HomeUrlResponse to and from a JSON object with a single "key" field. Reading matches
 * each name against a prebuilt options table and passes the value to a nullable String adapter
 * taken from Moshi. Any other name is skipped. Writing emits the same field through that adapter.
 */
package com.evtetec.webapp.core.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeUrlResponse>() {
    /**
     * Index 0 of this table is the only match selectName can return apart from -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "key")

    override fun toString(): String = Strings.buildString(37,
            "GeneratedJsonAdapter"+'('+"HomeUrlResponse"+')')

    /**
     * A missing "key" and an explicit JSON null both give key = null, and if the name repeats, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): HomeUrlResponse {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeUrlResponse(
                key = key
                )
    }

    override fun toJson(writer: JsonWriter, value_: HomeUrlResponse?) {
        // A null response is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
