/*
 * Reads and writes FacebookShareResponse as a JSON object whose one required key, "shareParams",
 * holds a nested object. The nested object is handed to the adapter that Moshi supplies for
 * FacebookShareParameters, so its rules on missing or null fields apply inside. Unknown keys are
 * skipped.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookShareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookShareResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("shareParams")

    /**
     * This is obtained from Moshi rather than built here, so the nested object's parsing and
     * writing follow whichever adapter Moshi returns for FacebookShareParameters.
     */
    private val parametersAdapter: JsonAdapter<FacebookShareParameters> =
            moshi.adapter(FacebookShareParameters::class.java, emptySet(), "parameters")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FacebookShareResponse").append(')') }

    override fun fromJson(reader: JsonReader): FacebookShareResponse {
        var parameters: FacebookShareParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "shareParams": null throws here. A nested object with bad fields
                // fails inside the delegated adapter instead.
                0 -> parameters = parametersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("parameters", "shareParams", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws only if "shareParams" never appeared.
        return FacebookShareResponse(
            parameters = parameters ?: throw Util.missingProperty("parameters", "shareParams",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FacebookShareResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareParams")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
