package com.solrotix.fantasy.injection.reactions

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.reactions.injection.ContentReactionHandler
import com.evtetec.reactions.model.Reaction
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

/**
 * [ContentReactionHandler]
 * for passing Content Reactions from other modules to our app
 * by firing the [MainViewIntent.OpenContentReaction] intent
 * into the main MVI cycle
 */
internal class MviContentReactionHandler(mviCycleFacade: AndroidMviCycleFacade<in MainViewIntent, MainActivityViewState>) : ContentReactionHandler {
    /**
     * The constructor takes a facade contravariant in its intent type; the cast pins it to
     * MainViewIntent so consume can be called, and holds because every intent sent here is a
     * MainViewIntent.
     */
    @Suppress("UNCHECKED_CAST")
    val mviCycleFacade :AndroidMviCycleFacade<MainViewIntent, MainActivityViewState> = mviCycleFacade as AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>

    override fun dismiss() {
        // Dismissal is routed through the main cycle rather than handled here, so the main view
        // state decides how reactions close.
        mviCycleFacade.consume(MainViewIntent.DismissModal)
    }

    /**
     * The title is passed through unchanged inside the intent.
     */
    override fun openContentReaction(title: String, reactions: List<Reaction>) {
        val intent = MainViewIntent.OpenContentReaction(title, reactions)
        mviCycleFacade.consume(intent)
    }
}
