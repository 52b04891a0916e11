package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

/**
 * Header of the Event
 *
 * @property action for the title [String]
 * @property color for the header [String]
 * @property image for the header [String]
 * @property isBreakingNews of the Event [Boolean]
 * @property label for the header [String]
 * @property sublabel for the header [String]
 * @property actionText for the header [String]
 * @property title for the event [String]
 *
 */
@JsonClass(generateAdapter = true)
data class Header(
    val action: String? = null,
    val color: String? = null,
    val image: String? = null,
    val isBreakingNews: Boolean? = null,
    val label: String? = null,
    val sublabel: String? = null,
    val actionText: String? = null,
    val title: String? = null
)
