/*
 * Reduces the current state and a result into the next state: Open replaces the four content
 * fields, a configuration change refreshes only darkMode, and Dismiss keeps the state as it is.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.extensions.darkModeEnabled
import com.evtetec.mvi.MviViewStateFactory

class ContentReactionViewStateFactory :
    MviViewStateFactory<ContentReactionResult, ContentReactionViewState> {

    override fun create(
        currentViewState: ContentReactionViewState,
        result: ContentReactionResult
    ): ContentReactionViewState {
        return when (result) {
            is ContentReactionResult.Open -> {
                // copy keeps darkMode, so opening a new sheet does not reset the theme.
                currentViewState.copy(
                    title = result.reactionSheet.title,
                    subTitle = result.reactionSheet.subTitle,
                    description = result.reactionSheet.description,
                    menuItems = result.reactionSheet.menuItems,
                )
            }
            is ContentReactionResult.ConfigurationChanged -> {
                // Content fields are kept, so a configuration change leaves the opened sheet's
                // text and items in place.
                currentViewState.copy(darkMode = result.configuration.darkModeEnabled)
            }
            ContentReactionResult.Dismiss -> currentViewState
        }
    }
}
