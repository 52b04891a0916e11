/*
 * Converts ArticleResponseAnalytics to and from JSON with Moshi. One nullable Int adapter serves
 * Placement, and one nullable String adapter serves the other ten keys. fromJson matches keys by
 * their position in the options list, skips unknown keys, and leaves absent ones null. Since no
 * property has a default value, it always builds the object through the normal constructor, with
 * no mask or reflection. toJson writes all eleven keys in a fixed order.
 */
package com.solrotix.model.article

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleResponseAnalyticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleResponseAnalytics>() {
    /**
     * Each name's position is the index selectName returns (Placement 0 through UserHasFavorites
     * 10); reordering this list requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Placement",
            "CurrentSectioninApp", "LeagueManager", "FantasySport", "NavMethod", "PreviousPage",
            "PlaysFantasy", "Sport", "SportVersion", "Subsection", "UserHasFavorites")

    /**
     * A boxed Int adapter, so a JSON null for Placement becomes a null placement instead of an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "placement")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currentSectionInApp")

    /**
     * Every local starts as null and is used as is if its key never appears; a key repeated in the
     * input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ArticleResponseAnalytics {
        var placement: Int? = null
        var currentSectionInApp: String? = null
        var leagueManager: String? = null
        var fantasySport: String? = null
        var navMethod: String? = null
        var previousPage: String? = null
        var playsFantasy: String? = null
        var sport: String? = null
        var sportVersion: String? = null
        var subsection: String? = null
        var userHasFavorites: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> placement = nullableIntAdapter.fromJson(reader)
                1 -> currentSectionInApp = nullableStringAdapter.fromJson(reader)
                2 -> leagueManager = nullableStringAdapter.fromJson(reader)
                3 -> fantasySport = nullableStringAdapter.fromJson(reader)
                4 -> navMethod = nullableStringAdapter.fromJson(reader)
                5 -> previousPage = nullableStringAdapter.fromJson(reader)
                6 -> playsFantasy = nullableStringAdapter.fromJson(reader)
                7 -> sport = nullableStringAdapter.fromJson(reader)
                8 -> sportVersion = nullableStringAdapter.fromJson(reader)
                9 -> subsection = nullableStringAdapter.fromJson(reader)
                10 -> userHasFavorites = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every parameter is nullable with no default, so the direct constructor covers every
        // combination of present and absent keys.
        return ArticleResponseAnalytics(
                placement = placement,
                currentSectionInApp = currentSectionInApp,
                leagueManager = leagueManager,
                fantasySport = fantasySport,
                navMethod = navMethod,
                previousPage = previousPage,
                playsFantasy = playsFantasy,
                sport = sport,
                sportVersion = sportVersion,
                subsection = subsection,
                userHasFavorites = userHasFavorites
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleResponseAnalytics?) {
        // The adapter refuses a null root value; callers needing nulls must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written with the same exact capitalization they are read with, so output
        // from toJson parses back through fromJson into equal values.
        writer.beginObject()
        writer.name("Placement")
        nullableIntAdapter.toJson(writer, value.placement)
        writer.name("CurrentSectioninApp")
        nullableStringAdapter.toJson(writer, value.currentSectionInApp)
        writer.name("LeagueManager")
        nullableStringAdapter.toJson(writer, value.leagueManager)
        writer.name("FantasySport")
        nullableStringAdapter.toJson(writer, value.fantasySport)
        writer.name("NavMethod")
        nullableStringAdapter.toJson(writer, value.navMethod)
        writer.name("PreviousPage")
        nullableStringAdapter.toJson(writer, value.previousPage)
        writer.name("PlaysFantasy")
        nullableStringAdapter.toJson(writer, value.playsFantasy)
        writer.name("Sport")
        nullableStringAdapter.toJson(writer, value.sport)
        writer.name("SportVersion")
        nullableStringAdapter.toJson(writer, value.sportVersion)
        writer.name("Subsection")
        nullableStringAdapter.toJson(writer, value.subsection)
        writer.name("UserHasFavorites")
        nullableStringAdapter.toJson(writer, value.userHasFavorites)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.buildString(46,
                "GeneratedJsonAdapter(ArticleResponseAnalytics)")
    }
}
