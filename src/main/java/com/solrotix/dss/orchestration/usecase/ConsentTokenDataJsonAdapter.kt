/*
 * Reads and writes ConsentTokenData as a JSON object with a single createConsentToken key. The
 * nested value is handed to a ConsentTokenInResult adapter obtained from Moshi. Reading walks the
 * object's keys, fills the field from the one known key and skips all others; writing always emits
 * that key.
 */
package com.solrotix.dss.orchestration.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConsentTokenDataJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentTokenData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("createConsentToken")
    private val resultAdapter: JsonAdapter<ConsentTokenInResult> =
        moshi.adapter(ConsentTokenInResult::class.java, emptySet(), "createConsentToken")

    public override fun fromJson(reader: JsonReader): ConsentTokenData {
        var resultLocal: ConsentTokenInResult? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // A repeated createConsentToken key overwrites the earlier value, and an object
            // without that key yields createConsentToken = null.
            when (reader.selectName(this.options)) {
                0 -> resultLocal = this.resultAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be skipped so the reader lands on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentTokenData(
            createConsentToken = resultLocal
        )
    }

    public override fun toJson(writer: JsonWriter, value: ConsentTokenData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createConsentToken")
        this.resultAdapter.toJson(writer, value.createConsentToken)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConsentTokenData").append(')')
    }
}
