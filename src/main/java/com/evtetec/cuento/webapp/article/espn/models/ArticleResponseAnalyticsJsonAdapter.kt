/*
 * Converts between JSON objects and ArticleResponseAnalytics using Moshi's streaming reader and
 * writer, mapping eleven capitalised JSON keys to its properties. The options table fixes the key
 * order: fromJson uses the index that selectName returns to choose a local variable, and toJson
 * writes the same keys in the same order. A nullable Int adapter serves Placement and a single
 * nullable String adapter serves the other ten keys. Both adapters are obtained once from the
 * Moshi instance passed in.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleResponseAnalyticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleResponseAnalytics>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Placement",
        "CurrentSectioninApp",
        "LeagueManager",
        "FantasySport",
        "NavMethod",
        "PreviousPage",
        "PlaysFantasy",
        "Sport",
        "SportVersion",
        "Subsection",
        "UserHasFavorites",
    )

    /**
     * Uses the boxed Integer class so the adapter is typed Int? and the property can stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "placement"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currentSectionInApp"
    )

    override fun toString(): String {
        return Strings.buildString(46, "GeneratedJsonAdapter(ArticleResponseAnalytics)")
    }

    /**
     * Keys may arrive in any order. If a key repeats, the last value read wins because each branch
     * just overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): ArticleResponseAnalytics {
        var placement: Int? = null
        var currentSectionInApp: String? = null
        var leagueManager: String? = null
        var fantasySport: String? = null
        var navMethod: String? = null
        var previousPage: String? = null
        var playsFantasy: String? = null
        var sport : String? = null
        var sportVersion : String? = null
        var subsection : String? = null
        var userHasFavorites : String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placement = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    currentSectionInApp = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    leagueManager = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    fantasySport = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    navMethod = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    previousPage = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    playsFantasy = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    sport = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    sportVersion = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    subsection = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    userHasFavorites = nullableStringAdapter.fromJson(reader)
                }

                else -> Unit
            }
        }
        reader.endObject()
        // There are no required keys or defaults here, so {} yields an instance with all eleven
        // properties null.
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
            userHasFavorites = userHasFavorites,
        )
    }

    /**
     * Writes the keys in options order through the same adapters fromJson uses, so reading the
     * output back gives the same property values.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleResponseAnalytics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Placement")
        nullableIntAdapter.toJson(writer, value_.placement)
        writer.name("CurrentSectioninApp")
        nullableStringAdapter.toJson(writer, value_.currentSectionInApp)
        writer.name("LeagueManager")
        nullableStringAdapter.toJson(writer, value_.leagueManager)
        writer.name("FantasySport")
        nullableStringAdapter.toJson(writer, value_.fantasySport)
        writer.name("NavMethod")
        nullableStringAdapter.toJson(writer, value_.navMethod)
        writer.name("PreviousPage")
        nullableStringAdapter.toJson(writer, value_.previousPage)
        writer.name("PlaysFantasy")
        nullableStringAdapter.toJson(writer, value_.playsFantasy)
        writer.name("Sport")
        nullableStringAdapter.toJson(writer, value_.sport)
        writer.name("SportVersion")
        nullableStringAdapter.toJson(writer, value_.sportVersion)
        writer.name("Subsection")
        nullableStringAdapter.toJson(writer, value_.subsection)
        writer.name("UserHasFavorites")
        nullableStringAdapter.toJson(writer, value_.userHasFavorites)
        writer.endObject()
    }
}
