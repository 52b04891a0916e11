/*
 * Reads and writes WizardVisibility as a JSON object with one hideAfter key. fromJson accepts that
 * key anywhere in the object and skips all other keys. It leaves hideAfter null when the key is
 * missing or holds a JSON null. Because the property declares no default, no mask or reflected
 * constructor is needed, and the primary constructor is always called.
 */
package com.evtetec.wizard.model.module

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WizardVisibilityJsonAdapter(moshi: Moshi) : JsonAdapter<WizardVisibility>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideAfter")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hideAfter")

    override fun fromJson(reader: JsonReader): WizardVisibility {
        reader.beginObject()
        var hideAfter: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, each later value overwrites the earlier one, so the last one
                // wins.
                0 -> hideAfter = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WizardVisibility(hideAfter)
    }

    override fun toJson(writer: JsonWriter, value_: WizardVisibility?) {
        // The adapter handles only non-null values; callers that need null must wrap it with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hideAfter")
        nullableStringAdapter.toJson(writer, value_.hideAfter)
        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(38, "GeneratedJsonAdapter(WizardVisibility)")
}
