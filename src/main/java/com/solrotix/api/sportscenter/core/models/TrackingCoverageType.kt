/*
 * Maps the coverage strings found in JSON onto enum constants through @Json names that Moshi's
 * enum handling reads. The names mix casing styles, and one contains spaces.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TrackingCoverageType {
    @Json(name = "unknown")
    UNKNOWN,

    @Json(name = "Analysis")
    ANALYSIS,

    @Json(name = "OnePlay")
    ONEPLAY,

    @Json(name = "News")
    NEWS,

    @Json(name = "Final Game Highlight")
    FINAL_GAME_HIGHLIGHT,

    @Json(name = "Highlight")
    HIGHLIGHT,

    @Json(name = "Feature")
    FEATURE,

    @Json(name = "PressConference")
    PRESSCONFERENCE,

    @Json(name = "Misc")
    MISC,

    @Json(name = "Interview")
    INTERVIEW,

    @Json(name = "Fantasy")
    FANTASY,

    @Json(name = "Other")
    OTHER,

    @Json(name = "GameRelated")
    GAMERELATED,

    /**
     * Features is a separate value from Feature, and each JSON string decodes to its own constant.
     */
    @Json(name = "Features")
    FEATURES,

    @Json(name = "Promo")
    PROMO
}
