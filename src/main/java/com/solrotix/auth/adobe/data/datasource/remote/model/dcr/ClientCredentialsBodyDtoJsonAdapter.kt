/*
 * Converts ClientCredentialsBodyDto to and from a JSON object with software_statement and
 * redirect_uri keys. Both properties are required. fromJson collects them in nullable locals and
 * skips unknown keys, then fails if either is absent. toJson writes both keys in a fixed order.
 */
package com.solrotix.auth.adobe.data.datasource.remote.model.dcr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientCredentialsBodyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientCredentialsBodyDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "software_statement",
            "redirect_uri",
        )

    /**
     * Its type is non-null, yet it can still return null for a JSON null, which the callers below
     * turn into an error. Shared by both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "softwareStatement",
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ClientCredentialsBodyDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientCredentialsBodyDto {
        var softwareStatement: String? = null
        var redirectUri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, naming both the property and its JSON
                    // key.
                    softwareStatement = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("softwareStatement", "software_statement", reader)
                }

                1 -> {
                    redirectUri = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("redirectUri", "redirect_uri", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the whole object is read. A key that never appeared throws missingProperty,
        // so no defaults constructor is needed.
        return ClientCredentialsBodyDto(
            softwareStatement = softwareStatement
                ?: throw Util.missingProperty("softwareStatement", "software_statement", reader),
            redirectUri = redirectUri ?: throw Util.missingProperty("redirectUri", "redirect_uri", reader),
        )
    }

    /**
     * Writes both keys in a fixed order; a null value throws because nulls are not accepted here.
     */
    override fun toJson(writer: JsonWriter, value: ClientCredentialsBodyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("software_statement")
        stringAdapter.toJson(writer, value.softwareStatement)
        writer.name("redirect_uri")
        stringAdapter.toJson(writer, value.redirectUri)
        writer.endObject()
    }
}
