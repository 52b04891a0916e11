/*
 * Reads and writes PcsConfiguration as an object with "ads" and "pqm", passing each value to the
 * adapter for its type. Only melAds has a default, so a single mask bit records whether "ads" was
 * seen. pqm is required, and its absence throws in either construction path.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PcsConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PcsConfiguration>() {

    /**
     * Index 0 is the JSON name "ads", which maps to the Kotlin property melAds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ads", "pqm")

    private val melAdsAdapter: JsonAdapter<MelAdsConfiguration> = moshi.adapter(
        MelAdsConfiguration::class.java,
        emptySet(),
        "melAds",
    )
    private val pqmAdapter: JsonAdapter<PqmConfiguration> = moshi.adapter(
        PqmConfiguration::class.java,
        emptySet(),
        "pqm",
    )

    @Volatile
    private var cachedConstructor: Constructor<PcsConfiguration>? = null

    override fun fromJson(reader: JsonReader): PcsConfiguration? {
        var melAds: MelAdsConfiguration? = null
        var pqm: PqmConfiguration? = null

        reader.beginObject()
        // Bit 0 is cleared once "ads" has been read
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    melAds = melAdsAdapter.fromJson(reader)
                    if (melAds == null) {
                        throw Util.unexpectedNull("melAds", "ads", reader)
                    }
                    // Assigns -2 outright instead of and-ing; the result is the same because bit 0
                    // is the only bit this adapter uses.
                    mask = 0xfffffffe.toInt()
                }

                // pqm clears no bit because it has no default; its presence is checked after the
                // loop instead.
                1 -> {
                    pqm = pqmAdapter.fromJson(reader)
                    if (pqm == null) {
                        throw Util.unexpectedNull("pqm", "pqm", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"pqm":{...}} leaves mask at -1, so the default-argument constructor runs and
        // melAds takes MelAdsConfiguration.DEFAULT.
        return if (mask == -2) {
            PcsConfiguration(melAds!!, pqm ?: throw Util.missingProperty("pqm", "pqm", reader))
        } else {
            val localConstructor = cachedConstructor ?: PcsConfiguration::class.java.getDeclaredConstructor(
                MelAdsConfiguration::class.java,
                PqmConfiguration::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // pqm is checked before newInstance, so a missing "pqm" is reported as a missing
            // property.
            localConstructor.newInstance(melAds, pqm ?: throw Util.missingProperty("pqm", "pqm", reader), mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PcsConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ads")
        melAdsAdapter.toJson(writer, value.melAds)

        writer.name("pqm")
        pqmAdapter.toJson(writer, value.pqm)

        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(PcsConfiguration)") }
}
