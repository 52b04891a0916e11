/*
 * Converts AccountLinkConfig to and from JSON objects. fromJson takes keys in any order, tracks in
 * a bit mask which of the four appeared, and builds the result with the plain constructor when all
 * did, otherwise through a cached reflective constructor that applies the null defaults. toJson
 * writes the four keys in a fixed order.
 */
package com.melrolio.fantasyservice.espnbet.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AccountLinkConfig].
 */
class AccountLinkConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountLinkConfig>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 3 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("navigationTitle", "heading", "description", "buttonText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "navigationTitle")

    /**
     * Looked up by reflection on first use and reused; Volatile makes a constructor stored by one
     * thread visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<AccountLinkConfig>? = null

    override fun fromJson(reader: JsonReader): AccountLinkConfig {
        var navigationTitle: String? = null
        var heading: String? = null
        var description: String? = null
        var buttonText: String? = null

        reader.beginObject()

        // Starts with every bit set; reading property i clears bit i, so a bit still set marks a
        // key absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null and a
                    // missing key both end as null.
                    navigationTitle = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Skip unknown values
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, meaning every key appeared.
        if (mask == -16) {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            return AccountLinkConfig(
                navigationTitle = navigationTitle,
                heading = heading,
                description = description,
                buttonText = buttonText
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor = (localConstructor ?: AccountLinkConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it })

            // With only heading present the mask is -3, so navigationTitle, description and
            // buttonText take their null defaults.
            return constructor.newInstance(navigationTitle, heading, description, buttonText, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountLinkConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("navigationTitle")
        stringAdapter.toJson(writer, value.navigationTitle)

        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)

        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(39, "GeneratedJsonAdapter(AccountLinkConfig)")
}
