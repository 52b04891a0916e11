/*
 * Renders a ContentReactionViewState through the base MVI Compose view. The theme lambda wraps any
 * content it is given in MaterialTheme, and View passes five state fields to
 * ContextualMenuContent.
 */
package com.evtetec.reactions.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.reactions.view.ui.ContextualMenuContent
import com.evtetec.reactions.viewmodel.ContentReactionViewState

public class ContentReactionView(
    initialViewState: ContentReactionViewState,
    exceptionHandler: (Throwable) -> Unit,
) : AndroidComposeMviView<ContentReactionIntent, ContentReactionViewState>(
    initialViewState,
    exceptionHandler,
) {

    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }

    @Composable
    override fun View(viewState: ContentReactionViewState) {
        // The arguments are positional, so they must stay in ContextualMenuContent's parameter
        // order: title, subtitle, description, menu items, dark mode.
        ContextualMenuContent(
            viewState.title,
            viewState.subTitle,
            viewState.description,
            viewState.menuItems,
            viewState.darkMode,
        )
    }
}
