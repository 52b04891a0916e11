/*
 * Reads and writes Tap as a JSON object with one string field, action, using a String adapter from
 * the given Moshi. On read, unknown keys are skipped and a missing action yields null. On write,
 * the action name is always emitted, with JSON null when the value is null.
 */
package com.solrotix.model.componentfeed

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TapJsonAdapter(moshi: Moshi) : JsonAdapter<Tap>() {

    private val options: JsonReader.Options = JsonReader.Options.of("action")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "action")

    override fun fromJson(reader: JsonReader): Tap? {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Tap(
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tap?) {
        // A null Tap is rejected here; callers must wrap the adapter with nullSafe to accept one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.buildString(25, "GeneratedJsonAdapter(Tap)")
    }
}
