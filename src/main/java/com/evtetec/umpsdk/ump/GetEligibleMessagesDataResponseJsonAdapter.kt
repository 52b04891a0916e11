/*
 * Reads and writes GetEligibleMessagesDataResponse as a JSON object whose only known key, data, is
 * passed to a GetEligibleMessagesResponse adapter taken once from Moshi at construction. Unknown
 * keys are skipped on read, and toJson emits only the data key.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEligibleMessagesDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEligibleMessagesDataResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val getEligibleMessagesResponseAdapter: JsonAdapter<GetEligibleMessagesResponse> =
        moshi.adapter<GetEligibleMessagesResponse>(GetEligibleMessagesResponse::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): GetEligibleMessagesDataResponse {
        var data_:GetEligibleMessagesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws, whereas a missing key falls back to an
                // empty response below. If the key is repeated, the last value is kept.
                0 -> data_ = getEligibleMessagesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetEligibleMessagesDataResponse(
            data =  data_ ?: GetEligibleMessagesResponse()
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEligibleMessagesDataResponse?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("data")
            getEligibleMessagesResponseAdapter.toJson(this, value_.data)
            endObject()
        }
    }

    /**
     * The capacity of 53 is exactly the length of the returned text: 21 characters for
     * "GeneratedJsonAdapter(", 31 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(GetEligibleMessagesDataResponse)") }
}
