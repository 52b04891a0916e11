/*
 * Converts AccessContext to and from a JSON object with six keys. accessToken, tokenType and
 * generatedOn are required: a JSON null fails as soon as it is read, and an absent key fails once
 * the object ends, each naming the property. expiration, refreshToken and region may be missing or
 * null. Four value adapters are enough because tokenType shares the String adapter with
 * accessToken, and region shares the nullable String adapter with refreshToken.
 */
package com.jalnovo.sdk.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

/**
 * Reads and writes AccessContext.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class AccessContextJsonAdapter(moshi: Moshi) : JsonAdapter<AccessContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "tokenType", "generatedOn", "expiration", "refreshToken", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * How generatedOn and expiration look in JSON is decided by the DateTime adapter registered
     * with the Moshi instance passed in.
     */
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "generatedOn")

    /**
     * This differs from dateTimeAdapter only in its declared nullability; both are requested for
     * DateTime::class.java.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "expiration")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(AccessContext)"

    override fun fromJson(reader: JsonReader): AccessContext {
        var accessToken: String? = null
        var tokenType: String? = null
        var generatedOn: DateTime? = null
        var expiration: DateTime? = null
        var refreshToken: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"accessToken": null} fails here at once, while {"tokenType":
                // "Bearer"} alone reaches the end and then fails on the missing accessToken.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "tokenType", reader)
                2 -> generatedOn = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("generatedOn", "generatedOn", reader)
                3 -> expiration = nullableDateTimeAdapter.fromJson(reader)
                4 -> refreshToken = nullableStringAdapter.fromJson(reader)
                5 -> region = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required values are checked in declaration order, so when several are missing the
        // error names the first one: accessToken, then tokenType, then generatedOn.
        return AccessContext(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
            generatedOn = generatedOn ?: throw Util.missingProperty("generatedOn", "generatedOn", reader),
            expiration = expiration,
            refreshToken = refreshToken,
            region = region
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccessContext?) {
        if (value_ == null) {
            // Writing requires a non-null AccessContext; wrap the adapter with nullSafe() to pass
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("tokenType")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("generatedOn")
        dateTimeAdapter.toJson(writer, value_.generatedOn)
        writer.name("expiration")
        nullableDateTimeAdapter.toJson(writer, value_.expiration)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
