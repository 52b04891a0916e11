/*
 * Maps each headline level to the text appearance applied by the heading binder. Title3 and
 * Headline share one style, and any other level falls back to that same style.
 */
@file:JvmName("HeadingComponentBinderKt")

package com.evtetec.prism.cards.ui

import com.evtetec.model.core.HeadlineLevel
import com.evtetec.prism.cards.R

internal fun HeadlineLevel.toTextStyle() = when(this) {

    HeadlineLevel.Title1 -> R.style.Prism_TextAppearance_T90
    HeadlineLevel.Title2 -> R.style.Prism_TextAppearance_T70
    HeadlineLevel.Title3 -> R.style.Prism_TextAppearance_T60
    HeadlineLevel.Headline -> R.style.Prism_TextAppearance_T60
    HeadlineLevel.SubHeadline -> R.style.Prism_TextAppearance_T50
    else -> R.style.Prism_TextAppearance_T60
}
