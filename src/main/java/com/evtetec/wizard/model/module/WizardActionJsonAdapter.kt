/*
 * Converts WizardAction to and from a JSON object with one required "url" string. fromJson scans
 * the object's names, keeps the url and skips every other member, then builds the object, and
 * toJson writes the url back. Both directions read and write the string through the String adapter
 * taken from the given Moshi instance.
 */
package com.evtetec.wizard.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WizardActionJsonAdapter(moshi: Moshi) : JsonAdapter<WizardAction?>() {
    /**
     * selectName returns 0 for "url" and -1 for any other name, which the when branches in
     * fromJson rely on.
     */
    private val options = JsonReader.Options.of("url")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")
    override fun fromJson(reader: JsonReader): WizardAction? {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url fails at once instead of being treated as if the member were
                // absent.
                0 -> if (stringAdapter.fromJson(reader)
                        .also {
                            url = it
                        } == null
                ) {
                    throw Util.unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WizardAction(
            if (url == null) {
                // Reached when the object had no url member, for example {} or {"other":1}.
                throw Util.missingProperty("url", "url", reader)
            } else {
                url!!
            }
        )
    }

    override fun toJson(writer: JsonWriter, wizardAction: WizardAction?) {
        if (wizardAction == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, wizardAction.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the 21-character prefix, the 12-character type name and the closing
        // parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(")
        sb.append("WizardAction")
        sb.append(')')
        return sb.toString()
    }
}
