/*
 * Converts between JSON objects and Profile, and requires all five string fields. fromJson matches
 * each key against options by position, reads its value through the shared string adapter, and
 * skips unknown keys. It then checks that every field was seen. toJson writes the five fields back
 * in a fixed order. The options list and the when branches must stay aligned, because selectName
 * returns a position in options.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * selectName returns 0 for email through 4 for userZip. Reordering this list without
     * renumbering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "swid",
        "region",
        "displayName",
        "userZip"
    )

    /**
     * One String adapter is reused for all five fields, since they share type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): Profile {

        // Each local stays null until its key is read, which is how the final check detects a
        // missing key.
        var email: String? = null
        var swid: String? = null
        var region: String? = null
        var displayName: String? = null
        var userZip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value. An explicit JSON null throws
            // at once through unexpectedNull rather than counting as missing.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                1 -> swid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("swid", "swid", reader)

                2 -> region = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("region", "region", reader)

                3 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)

                4 -> userZip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userZip", "userZip", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen fails here with missingProperty, naming the first absent field in
        // constructor order; an object with only email and swid fails on region.
        return Profile(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            swid = swid ?: throw Util.missingProperty("swid", "swid", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            displayName = displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader),
            userZip = userZip ?: throw Util.missingProperty("userZip", "userZip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        // Profile values cannot be written as null here; callers needing that wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("swid")
        stringAdapter.toJson(writer, value.swid)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("userZip")
        stringAdapter.toJson(writer, value.userZip)
        writer.endObject()
    }

    /**
     * Capacity 29 is 21 characters of prefix, 7 of Profile and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Profile")
        append(')')
    }
}
