/*
 * Lists the button kinds, each read from and written as the JSON string given by its @Json name.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ButtonType {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "summary") SUMMARY,
    @Json(name = "boxscore") BOXSCORE,
    @Json(name = "eplus") EPLUS,
    @Json(name = "watch") WATCH,
    @Json(name = "gamecast") GAMECAST,
    @Json(name = "recap") RECAP,
    @Json(name = "stats") STATS,
    /**
     * "stats" and "statistics" are separate constants, so each JSON string maps back to its own
     * value.
     */
    @Json(name = "lineups") LINEUPS,
    @Json(name = "statistics") STATISTICS,
    @Json(name = "commentary") COMMENTARY,
    @Json(name = "preview") PREVIEW,
    @Json(name = "live") LIVE,
    /**
     * The JSON name contains a hyphen, which a Kotlin identifier cannot, so the constant uses an
     * underscore instead.
     */
    @Json(name = "watch-locked") WATCH_LOCKED,
    @Json(name = "scoreboard") SCOREBOARD,
    @Json(name = "report") REPORT,
    @Json(name = "fightcenter") FIGHTCENTER,
    @Json(name = "listen") LISTEN,
}
