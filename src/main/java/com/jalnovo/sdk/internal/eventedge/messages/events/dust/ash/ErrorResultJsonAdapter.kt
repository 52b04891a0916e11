/*
 * Converts ErrorResult to and from JSON with a required code key and an optional description key.
 * No constructor defaults are involved, so it needs no bit mask: a missing code fails after the
 * object is read, while a missing description stays null.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [ErrorResult].
 */
@Suppress("unused")
internal class ErrorResultJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "description"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * A separate nullable adapter lets description hold a JSON null without an error, unlike code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): ErrorResult {
        return reader.run {
            // return values
            var code: String? = null
            var description: String? = null

            // read fields
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for code throws here, even though the local variable is
                    // nullable.
                    0 -> {
                        // Code
                        code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    }
                    1 -> {
                        // Description
                        description = nullableStringAdapter.fromJson(reader)
                    }
                    -1 -> skipName().also { skipValue() } // unknown - ignore
                }
            }
            // After the object closes, a code that never appeared makes Util.missingProperty
            // throw. The same happens for an empty object, whereas a missing description simply
            // passes null.
            endObject()

            // create message
            return@run ErrorResult(
                code ?: throw Util.missingProperty("code", "code", reader)
                , description
            )
        }
    }

    /**
     * Both keys are always emitted, with description going through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorResult?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            // open message
            beginObject()

            // Code
            name("code")
            stringAdapter.toJson(writer, value_.code)

            // Description
            name("description")
            nullableStringAdapter.toJson(writer, value_.description)

            // close message
            endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(ErrorResult)".toString()
}
