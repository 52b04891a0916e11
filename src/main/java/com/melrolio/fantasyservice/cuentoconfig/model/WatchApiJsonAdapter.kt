/*
 * Converts WatchApi to and from JSON objects. fromJson accepts keys in any order, records in a bit
 * mask which of the four appeared, then calls the plain constructor when all did, or else a cached
 * reflective constructor that fills the absent ones with their empty defaults. toJson writes all
 * four keys in a fixed order.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [WatchApi].
 */
class WatchApiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WatchApi>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 3 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceUrl", "serviceUrlQa", "apiKey", "shieldApiKey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceUrl")

    /**
     * Found by reflection on first use and then reused; Volatile makes a constructor stored by one
     * thread visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<WatchApi>? = null

    override fun fromJson(reader: JsonReader): WatchApi {
        var serviceUrl: String? = null
        var serviceUrlQa: String? = null
        var apiKey: String? = null
        var shieldApiKey: String? = null

        reader.beginObject()

        // Starts with every bit set; reading property i clears bit i, so a bit still set marks a
        // property absent from the JSON. A repeated key overwrites the earlier value and clears
        // the same bit again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error rather than replaced by the
                    // default, because the property is non-null.
                    serviceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceUrl", "serviceUrl", reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    serviceUrlQa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceUrlQa", "serviceUrlQa", reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apiKey", "apiKey", reader
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    shieldApiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shieldApiKey", "shieldApiKey", reader
                    )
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

        // -16 is -1 with bits 0 to 3 cleared, so every property was read and the casts below hold.
        if (mask == -16) {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            return WatchApi(
                serviceUrl = serviceUrl as String,
                serviceUrlQa = serviceUrlQa as String,
                apiKey = apiKey as String,
                shieldApiKey = shieldApiKey as String
            )
        } else {
            // Read once into a local so the null check and the use see the same value.
            val localConstructor = cachedConstructor
            val constructor = (localConstructor ?: WatchApi::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it })

            // Set bits tell the Kotlin default constructor which parameters take their defaults;
            // JSON with only serviceUrl leaves mask -2, so the other three become empty strings.
            return constructor.newInstance(serviceUrl, serviceUrlQa, apiKey, shieldApiKey, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WatchApi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("serviceUrl")
        stringAdapter.toJson(writer, value.serviceUrl)

        writer.name("serviceUrlQa")
        stringAdapter.toJson(writer, value.serviceUrlQa)

        writer.name("apiKey")
        stringAdapter.toJson(writer, value.apiKey)

        writer.name("shieldApiKey")
        stringAdapter.toJson(writer, value.shieldApiKey)

        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(30, "GeneratedJsonAdapter(WatchApi)")
}
