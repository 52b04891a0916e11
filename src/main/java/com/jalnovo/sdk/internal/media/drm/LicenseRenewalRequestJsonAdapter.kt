/*
 * Reads and writes LicenseRenewalRequest as a JSON object with snake_case keys, delegating each
 * field to a Moshi adapter resolved once at construction. fromJson accepts keys in any order and
 * skips unknown ones. It requires renewal_type and license_request to be present and non-null,
 * while duration_seconds_to_expiry may be absent or null. toJson writes all three keys in a fixed
 * order.
 */
package com.jalnovo.sdk.internal.media.drm

import com.fentatia.dyna_ui.model.StringBuilderHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LicenseRenewalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicenseRenewalRequest>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "renewal_type",
        "license_request",
        "duration_seconds_to_expiry")

    private val licenseRenewalTypeAdapter = moshi.adapter<LicenseRenewalType>(LicenseRenewalType::class.java, setOf(), "" +
        "renewalType")

    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "licenseRequest")

    /**
     * The boxed Integer class lets a JSON null decode to a Kotlin null instead of failing.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, setOf(), "licenseDurationRemaining")

    override fun toString(): String {
        return StringBuilderHelper.appendWithCapacity(43, "GeneratedJsonAdapter(LicenseRenewalRequest)", "toString(...)")
    }

    override fun fromJson(reader: JsonReader): LicenseRenewalRequest {
        var licenseRenewalType: LicenseRenewalType? = null
        var licenseRequest: String? = null
        var licenseDurationRemaining: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> licenseRenewalType = licenseRenewalTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("renewalType", "renewal_type", reader)
                1 -> licenseRequest = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseRequest", "license_request", reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // the property null.
                2 -> licenseDurationRemaining = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed and ignored, so extra fields in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field that is still null here was never seen, which throws a missing-property
        // error; a field that was present but null already threw inside the loop.
        val result = LicenseRenewalRequest(
            licenseRenewalType ?: throw Util.missingProperty("renewalType", "renewal_type", reader),
            licenseRequest ?: throw Util.missingProperty("licenseRequest", "license_request", reader),
            licenseDurationRemaining
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: LicenseRenewalRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renewal_type")
        licenseRenewalTypeAdapter.toJson(writer, value.renewalType)
        writer.name("license_request")
        stringAdapter.toJson(writer, value.licenseRequest)
        writer.name("duration_seconds_to_expiry")
        nullableIntAdapter.toJson(writer, value.licenseDurationRemaining)
        writer.endObject()
    }
}
