/*
 * Reads and writes ImageUploadResponse as a JSON object holding one required string, uri. fromJson
 * skips every other key and fails on a null or absent uri, and toJson writes only uri.
 */
package com.melrolio.fantasyservice.logo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageUploadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uri")

    private val uriAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "uri")

    override fun fromJson(reader: JsonReader): ImageUploadResponse? {
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate uri key overwrites the earlier value.
                0 -> uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
            }
        }
        reader.endObject()
        // missingProperty is raised after endObject, so the whole object has been consumed by the
        // time it fails.
        return ImageUploadResponse(uri ?: throw Util.missingProperty("uri", "uri", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ImageUploadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uri")
        this.uriAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(ImageUploadResponse)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ImageUploadResponse").append(')')
    }
}
