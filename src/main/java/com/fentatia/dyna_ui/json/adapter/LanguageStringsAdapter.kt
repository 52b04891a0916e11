/*
 * Reads a JSON object whose top-level values are themselves objects. Each key and its nested map
 * are copied into a LanguageStrings with put. Writing passes a non-null value to the adapter Moshi
 * returns for LanguageStrings, and writes JSON null for a null value.
 */
package com.fentatia.dyna_ui.json.adapter

import com.calvetra.config.strings.LanguageStrings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class LanguageStringsAdapter(var jsonDelegate: BamJsonDelegate) : JsonAdapter<LanguageStrings>() {


    @FromJson
    override fun fromJson(reader: JsonReader): LanguageStrings {
        @Suppress("UNCHECKED_CAST") val map = reader.readJsonValue() as Map<String, Any>
        val result = LanguageStrings()
        for (entry in map) {
            // Entries are copied in map iteration order. A top-level value that is not an object,
            // such as a string or number, makes the cast fail.
            @Suppress("UNCHECKED_CAST") result.put(entry.key, entry.value as MutableMap<String, Any>)
        }
        return result
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LanguageStrings?) {
        value?.let { jsonDelegate.moshi.adapter(LanguageStrings::class.java).toJson(writer, it) }
                ?: writer.nullValue()
    }
}
