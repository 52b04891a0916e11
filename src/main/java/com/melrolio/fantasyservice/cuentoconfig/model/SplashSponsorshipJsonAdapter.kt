/*
 * Moshi adapter for SplashSponsorship. fromJson clears bit 0 of mask when the enabled key is read
 * and throws on a JSON null for it. When the key is present the constructor is called directly;
 * when it is absent the mask is passed to the default-argument constructor so the declared default
 * applies. toJson always writes the key.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashSponsorshipJsonAdapter(moshi: Moshi) : JsonAdapter<SplashSponsorship>() {

    @Volatile
    private var constructorRef: Constructor<SplashSponsorship>? = null

    private val options = JsonReader.Options.of(
        "enabled"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "enabled"
    )

    override fun fromJson(reader: JsonReader): SplashSponsorship? {
        // false is only a placeholder; if the key is absent, the mask makes the constructor use
        // the declared default instead.
        var enabled: Boolean = false
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than falling back to the default; a repeated key
                    // keeps the last value.
                    enabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        // -2 means bit 0 was cleared, so the key was present and enabled holds the parsed value.
        if (mask == -2) {
            return SplashSponsorship(enabled = enabled)
        }

        // The property was absent: the synthetic constructor fills in its default.
        val localConstructor: Constructor<SplashSponsorship> = this.constructorRef
            ?: SplashSponsorship::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when the key was absent; mask -1 keeps bit 0 set, so the placeholder false
        // passed here is ignored.
        return localConstructor.newInstance(enabled, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SplashSponsorship?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the character count of the text: 21 + 17 + 1.
        return Strings.buildString(39, "GeneratedJsonAdapter(SplashSponsorship)")
    }
}
