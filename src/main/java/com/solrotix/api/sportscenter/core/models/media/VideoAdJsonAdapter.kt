/*
 * Reads and writes VideoAd as a JSON object with a required sport string and an optional bundle
 * string. fromJson matches each key against the options table and skips unknown keys. It tracks
 * sport with both a value and a flag, so an explicit null and an absent key take different
 * branches. All collected entries end up in a single JsonDataException, and toJson always writes
 * sport before bundle.
 */
package com.solrotix.api.sportscenter.core.models.media

import androidx.compose.ui.graphics.colorspace.g
import androidx.compose.ui.graphics.colorspace.h

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


public class VideoAdJsonAdapter(moshi: Moshi) : JsonAdapter<VideoAd>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sport", "bundle")

    private val sportAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sport")

    private val bundleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "bundle")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VideoAd").append(')')
    }

    public override fun fromJson(reader: JsonReader): VideoAd {
        // Worked case: {"sport": null} takes the null branch and sets this flag, so the absence
        // check after endObject is skipped; {} leaves the flag false and the value null, so that
        // check runs instead.
        var sportSet0 = false
        var sportString0: String? = null
        var bundleString1: String? = null
        var missing2: Set<Throwable> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = sportAdapter.fromJson(reader)
                    if (value === null) {
                        sportSet0 = true
                        missing2 = h.a("sport", "sport", reader, missing2)
                    } else {
                        sportString0 = value
                    }
                }
                1 -> bundleString1 = bundleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (sportString0 === null && !sportSet0) {
            missing2 = g.a("sport", "sport", reader, missing2)
        }
        if (missing2.isNotEmpty()) {
            // If the set holds several entries, each appears on its own line of one message; when
            // this is skipped, sportString0 is non-null, so the !! below holds.
            throw JsonDataException(missing2.joinToString(separator = "\n"))
        }
        return VideoAd(
            sport = sportString0!!,
            bundle = bundleString1
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoAd?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)
        writer.name("bundle")
        bundleAdapter.toJson(writer, value.bundle)
        writer.endObject()
    }
}
