/*
 * Reads and writes CreateConsentTokenResultWrapper as a JSON object holding the single key
 * "createConsentToken" using Moshi. The nested value is handed to an adapter taken from the Moshi
 * instance. Reading fails if that key is missing or null and skips any other key, and writing
 * emits only that key.
 */
package com.solrotix.dss.orchestration.mutation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateConsentTokenResultWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateConsentTokenResultWrapper>() {
    /**
     * selectName returns 0 for this one name and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createConsentToken")
    
    /**
     * Looked up once at construction; the last argument is the field name used in error messages.
     */
    private val resultAdapter: JsonAdapter<CreateConsentTokenInResult> =
            moshi.adapter(CreateConsentTokenInResult::class.java, emptySet(), "createConsentToken")

    override fun fromJson(reader: JsonReader): CreateConsentTokenResultWrapper {
        reader.beginObject()

        var createConsentToken: CreateConsentTokenInResult? = null

        // If the key appears more than once, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createConsentToken = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createConsentToken", "createConsentToken", reader)

                -1 -> {
                    // The name and its value are both skipped so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // An absent key raises missingProperty here, after the whole object has been consumed.
        return CreateConsentTokenResultWrapper(createConsentToken ?: throw Util.missingProperty("createConsentToken", "createConsentToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: CreateConsentTokenResultWrapper?) {
        // Null is rejected rather than written as JSON null; callers wanting nulls wrap the
        // adapter with nullSafe().
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("createConsentToken")
        resultAdapter.toJson(writer, value.createConsentToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateConsentTokenResultWrapper)"
}
