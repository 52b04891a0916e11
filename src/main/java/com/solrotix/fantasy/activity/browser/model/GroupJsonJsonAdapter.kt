/*
 * Reads and writes GroupJson as a JSON object with three required keys. "profile" holds a nested
 * object, and "entitlements" and "marketing" hold arrays of strings. Each value is delegated to an
 * adapter obtained from Moshi. fromJson accepts the keys in any order and skips unknown ones. It
 * rejects null values and reports the first missing key in constructor order.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupJson>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profile", "entitlements",
            "marketing")

    /**
     * The nested Profile object is parsed and written by whatever adapter Moshi provides for
     * Profile.
     */
    private val profileAdapter: JsonAdapter<Profile> =
            moshi.adapter(Profile::class.java, emptySet(), "profile")

    /**
     * The parameterized type asks Moshi for a Set<String> adapter. Duplicate strings in the JSON
     * array collapse into one entry, so ["a","a"] reads as a set of size 1.
     */
    private val entitlementsAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
                emptySet(), "entitlements")

    /**
     * Unlike entitlements, this keeps array order and duplicates.
     */
    private val marketingAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "marketing")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GroupJson").append(')') }

    override fun fromJson(reader: JsonReader): GroupJson {
        var profile: Profile? = null
        var entitlements: Set<String>? = null
        var marketing: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null values throw at once. Absent keys are caught only after the loop.
                0 -> profile = profileAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("profile", "profile", reader)

                1 -> entitlements = entitlementsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("entitlements", "entitlements", reader)

                2 -> marketing = marketingAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("marketing", "marketing", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in this order: profile, then entitlements, then marketing.
        return GroupJson(
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
            entitlements = entitlements ?: throw Util.missingProperty("entitlements",
                    "entitlements", reader),
            marketing = marketing ?: throw Util.missingProperty("marketing", "marketing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.name("entitlements")
        // The set is written as a JSON array in the set's own iteration order.
        entitlementsAdapter.toJson(writer, value.entitlements)
        writer.name("marketing")
        marketingAdapter.toJson(writer, value.marketing)
        writer.endObject()
    }
}
