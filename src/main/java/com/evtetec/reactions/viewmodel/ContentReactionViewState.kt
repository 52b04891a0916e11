/*
 * Immutable state rebuilt by copy; darkMode has no default, so the initial state must supply it.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.reactions.model.Reaction

data class ContentReactionViewState(
    val title: String? = "Title",
    val subTitle: String? = "SubTitle",
    val description: String? = "Description",
    val menuItems: List<Reaction> = mutableListOf(),
    val darkMode: Boolean
) : MviViewState
