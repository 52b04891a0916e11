package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SecurityCheckRequirements.
 * Unknown keys are skipped, and a key that is absent takes the constructor default through the
 * masked constructor. An explicit JSON null for a non-null property is rejected rather than
 * replaced by the default.
 */
class SecurityCheckRequirementsJsonAdapter(moshi: Moshi) : JsonAdapter<SecurityCheckRequirements>() {
    private val options: JsonReader.Options = JsonReader.Options.of("widevine")

    private val widevineSecurityRequirementsAdapter: JsonAdapter<WidevineSecurityRequirements> = moshi.adapter(WidevineSecurityRequirements::class.java, emptySet(), "widevine")

    @Volatile
    private var constructorRef: Constructor<SecurityCheckRequirements>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SecurityCheckRequirements)"

    override fun fromJson(reader: JsonReader): SecurityCheckRequirements {
        var widevine: WidevineSecurityRequirements? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    widevine = widevineSecurityRequirementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widevine", "widevine", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor is used directly.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return SecurityCheckRequirements(
                widevine = widevine as WidevineSecurityRequirements
            )
        } else {
            // The masked constructor is looked up once and cached; a race only repeats the lookup.
            val localConstructor: Constructor<SecurityCheckRequirements> = this.constructorRef
                ?: SecurityCheckRequirements::class.java.getDeclaredConstructor(
                    WidevineSecurityRequirements::class.java,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                widevine,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SecurityCheckRequirements?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widevine")
        widevineSecurityRequirementsAdapter.toJson(writer, value_.widevine)
        writer.endObject()
    }
}
