/*
 * Result types passed from the result factory to the view-state and side-effect factories.
 */
package com.evtetec.reactions.viewmodel

import android.content.res.Configuration

import com.evtetec.mvi.MviResult
import com.evtetec.reactions.model.ReactionSheet

sealed class ContentReactionResult : MviResult {
    data class Open(val reactionSheet: ReactionSheet) : ContentReactionResult()
    data class ConfigurationChanged(val configuration: Configuration) : ContentReactionResult()
    /**
     * Carries no data; the state factory returns the state unchanged for it.
     */
    data object Dismiss : ContentReactionResult()
}
