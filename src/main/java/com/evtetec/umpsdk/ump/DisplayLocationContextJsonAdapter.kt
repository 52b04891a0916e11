/*
 * Converts DisplayLocationContext to and from a JSON object with one key, displayLocations. The
 * list itself is handled by a List<String> adapter that is fetched once from Moshi at construction
 * and reused on every call. fromJson scans the names, keeps displayLocations and skips the rest,
 * and toJson writes that one key back.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DisplayLocationContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayLocationContext>() {

    private val options = JsonReader.Options.of("displayLocations")

    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "displayLocations"
        )

    override fun fromJson(reader: JsonReader): DisplayLocationContext {
        var _reader = reader

        var displayLocations: List<String>? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for the only entry, or -1
            // for any other name. A repeated key overwrites the earlier list.
            when (_reader.selectName(options)) {
                0 -> displayLocations = listOfStringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("displayLocations", "displayLocations", _reader)
                -1 -> {
                    // On -1 the name has not been consumed yet, so it is skipped first and then
                    // its value, letting the loop continue at the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A missing key throws through missingProperty, while an explicit JSON null has already
        // been rejected above through unexpectedNull.
        return DisplayLocationContext(
            displayLocations = displayLocations ?: throw Util.missingProperty("displayLocations", "displayLocations", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisplayLocationContext?) {
        var _writer = writer
        // A null value throws here. Callers that need null written as JSON wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        _writer.beginObject()
        _writer.name("displayLocations")
        listOfStringAdapter.toJson(_writer, value_.displayLocations)
        _writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisplayLocationContext)"
}
