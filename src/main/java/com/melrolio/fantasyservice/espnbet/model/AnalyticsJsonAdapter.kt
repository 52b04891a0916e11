/*
 * Converts Analytics to and from JSON objects. fromJson reads keys in any order, marks in a bit
 * mask which of the five appeared, then uses the plain constructor when all did or a cached
 * reflective constructor that supplies null defaults for the rest. toJson writes the five keys in
 * a fixed order.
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
 * [JsonAdapter] for [Analytics].
 */
class AnalyticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Analytics>() {
    /**
     * selectName returns a key's position in this list, so the indices 0 to 4 in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageName", "section", "league", "sport", "contentType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pageName")

    /**
     * Looked up by reflection on first use and reused; Volatile makes a constructor stored by one
     * thread visible to others.
     */
    @Volatile
    private var cachedConstructor: Constructor<Analytics>? = null

    override fun fromJson(reader: JsonReader): Analytics {
        var pageName: String? = null
        var section: String? = null
        var league: String? = null
        var sport: String? = null
        var contentType: String? = null

        reader.beginObject()

        // Starts with every bit set; reading property i clears bit i, so after the loop a set bit
        // marks a key that never appeared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted and clears the bit, so an explicit null and a
                    // missing key both end as null.
                    pageName = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    section = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    league = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sport = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Skip unknown values
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -32 is -1 with bits 0 to 4 (0x1F) cleared, meaning all five keys appeared.
        if (mask == -32) {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            return Analytics(
                pageName = pageName,
                section = section,
                league = league,
                sport = sport,
                contentType = contentType
            )
        } else {
            val localConstructor = cachedConstructor
            val constructor = (localConstructor ?: Analytics::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it })

            // Set bits select the parameters that take defaults; JSON with only sport and league
            // gives mask -13, so pageName, section and contentType stay null.
            return constructor.newInstance(
                pageName, section, league, sport, contentType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Analytics?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageName")
        stringAdapter.toJson(writer, value.pageName)

        writer.name("section")
        stringAdapter.toJson(writer, value.section)

        writer.name("league")
        stringAdapter.toJson(writer, value.league)

        writer.name("sport")
        stringAdapter.toJson(writer, value.sport)

        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)

        writer.endObject()
    }

    override fun toString(): String = Strings.buildString(31, "GeneratedJsonAdapter(Analytics)")
}
