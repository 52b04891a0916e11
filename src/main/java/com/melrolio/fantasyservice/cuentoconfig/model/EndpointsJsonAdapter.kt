/*
 * Moshi adapter for Endpoints, which has a single logoUploads key. fromJson records in bit 0 of
 * mask whether the key was seen. If it was, the adapter calls the constructor directly; if not, it
 * passes the mask to the Kotlin default-argument constructor so the declared default applies.
 * toJson always writes the key, so its output, read back in, takes the direct path.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndpointsJsonAdapter(moshi: Moshi) : JsonAdapter<Endpoints>() {

    @Volatile
    private var constructorRef: Constructor<Endpoints>? = null

    private val options = JsonReader.Options.of(
        "logoUploads"
    )

    /**
     * Nullable adapter: a JSON null is stored as null and still counts as present.
     */
    private val logoUploadsAdapter = moshi.adapter<LogoUploads?>(
        LogoUploads::class.java, emptySet(), "logoUploads"
    )

    override fun fromJson(reader: JsonReader): Endpoints? {
        var logoUploads: LogoUploads? = null
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    logoUploads = logoUploadsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning the key appeared, even if its value was null.
        if (mask == -2) {
            return Endpoints(logoUploads = logoUploads)
        }

        // The property was absent: the synthetic constructor fills in its default.
        val localConstructor: Constructor<Endpoints> = this.constructorRef
            ?: Endpoints::class.java.getDeclaredConstructor(
                LogoUploads::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask is still -1 here; bit 0 being set tells the constructor to use the default for
        // logoUploads and ignore the null argument.
        return localConstructor.newInstance(logoUploads, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Endpoints?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("logoUploads")
        logoUploadsAdapter.toJson(writer, value.logoUploads)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the character count of the text: 21 + 9 + 1.
        return Strings.buildString(31, "GeneratedJsonAdapter(Endpoints)")
    }
}
