/*
 * Converts LicenseRenewalResponse to and from a JSON object keyed by response_type and license,
 * using Moshi adapters resolved once at construction. Parsing accepts keys in any order and skips
 * unknown ones. response_type is mandatory and non-null, while license may be missing or null.
 * Writing always emits both keys, including a null license.
 */
package com.jalnovo.sdk.internal.media.drm

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LicenseRenewalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicenseRenewalResponse>() {

    /**
     * These positions map to the 0 and 1 branches of selectName in fromJson.
     */
    private val options = JsonReader.Options.of("response_type", "license")

    private val licenseRenewalResponseTypeAdapter = moshi.adapter<LicenseRenewalResponseType>(LicenseRenewalResponseType::class.java, setOf(),
        "responseType")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, setOf(), "license")

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(44, "GeneratedJsonAdapter(LicenseRenewalResponse)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): LicenseRenewalResponse {
        var licenseRenewalResponseType: LicenseRenewalResponseType? = null
        var license: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> licenseRenewalResponseType = licenseRenewalResponseTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("responseType", "response_type", reader)
                // An explicit null and an absent key both leave license null without an error.
                1 -> license = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This throws only if response_type never appeared; a null value for it already threw
        // inside the loop.
        val result = LicenseRenewalResponse(
            licenseRenewalResponseType
                ?: throw Util.missingProperty("responseType", "response_type", reader),
            license
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: LicenseRenewalResponse?) {
        // Null responses are rejected, so callers that need nullable output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("response_type")
        licenseRenewalResponseTypeAdapter.toJson(writer, value.responseType)
        writer.name("license")
        nullableStringAdapter.toJson(writer, value.license)
        writer.endObject()
    }
}
