/*
 * Moshi adapter for LogoUploads. fromJson clears bit 0 of mask when the baseUrl key is read and
 * rejects a JSON null for it. A complete object is built directly; a missing key sends the mask to
 * the default-argument constructor so baseUrl takes its declared default. toJson always writes the
 * key.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoUploadsJsonAdapter(moshi: Moshi) : JsonAdapter<LogoUploads>() {

    @Volatile
    private var constructorRef: Constructor<LogoUploads>? = null

    private val options = JsonReader.Options.of(
        "baseUrl"
    )

    /**
     * The returned adapter can still yield null for a JSON null, which is why fromJson checks the
     * result explicitly.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "baseUrl"
    )

    override fun fromJson(reader: JsonReader): LogoUploads? {
        // Kept nullable so that an absent key can be told apart from a present one; the cast below
        // is sure to succeed only after bit 0 has been cleared.
        var baseUrl: String? = null
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of falling back to the empty-string default.
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseUrl", "baseUrl", reader
                    )
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        if (mask == -2) {
            return LogoUploads(baseUrl = baseUrl as String)
        }

        // The property was absent: the synthetic constructor fills in its default.
        val localConstructor: Constructor<LogoUploads> = this.constructorRef
            ?: LogoUploads::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With the key absent, baseUrl is null, but the set bit 0 makes the constructor use the
        // declared default instead.
        return localConstructor.newInstance(baseUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LogoUploads?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the character count of the text: 21 + 11 + 1.
        return Strings.buildString(33, "GeneratedJsonAdapter(LogoUploads)")
    }
}
