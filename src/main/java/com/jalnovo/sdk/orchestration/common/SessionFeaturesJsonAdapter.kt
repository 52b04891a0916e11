/*
 * Reads and writes SessionFeatures as a JSON object of three booleans, coPlay, download and noAds,
 * with one Moshi boolean adapter shared by all of them. fromJson gathers each value into a
 * nullable local and skips unknown keys. It builds the object only after the closing brace, so
 * each of the three must appear with a non-null value. toJson writes all three keys in a fixed
 * order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<SessionFeatures>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coPlay", "download", "noAds")
    /**
     * This one primitive boolean adapter is reused for all three fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "coPlay")

    override fun fromJson(reader: JsonReader): SessionFeatures {
        reader.beginObject()
        var coPlay: Boolean? = null
        var download: Boolean? = null
        var noAds: Boolean? = null
        // If a key repeats, the later value overwrites the earlier one, because each branch simply
        // reassigns.
        while (reader.hasNext()) {
            reader.selectName(options).let {
                when (it) {
                    0 -> {
                        // A JSON null throws right away and names the field.
                        coPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coPlay", "coPlay", reader)
                    }
                    1 -> {
                        download = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("download", "download", reader)
                    }
                    2 -> {
                        noAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noAds", "noAds", reader)
                    }
                    -1 -> {
                        // An unknown key and its value are skipped, so an extra "kids": true
                        // leaves the three fields unchanged.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order coPlay, download, noAds, so an object that lacks
        // both download and noAds fails on download.
        return SessionFeatures(
                coPlay = coPlay  ?: throw Util.missingProperty("coPlay", "coPlay", reader),
                download = download ?: throw Util.missingProperty("download", "download", reader),
                noAds = noAds ?: throw Util.missingProperty("noAds", "noAds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionFeatures?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("coPlay")
            booleanAdapter.toJson(writer, value_.coPlay)
            writer.name("download")
            booleanAdapter.toJson(writer, value_.download)
            writer.name("noAds")
            booleanAdapter.toJson(writer, value_.noAds)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionFeatures)"
}
