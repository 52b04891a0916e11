/*
 * Describes one button on a lead card. Only the text must be passed. Icon, tap type and color stay
 * null, and the progress bar stays off, unless they are given.
 */
package com.solrotix.application.pinwheel.model.data

import com.solrotix.application.pinwheel.model.MagazineTapType

data class LeadCardAction(
    val text: String?,
    val icon: Int? = null,
    val tapType: MagazineTapType? = null,
    val showProgressBar: Boolean = false,
    val color: Int? = null
)
