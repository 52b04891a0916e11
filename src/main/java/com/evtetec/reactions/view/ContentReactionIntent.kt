/*
 * Defines three intents for the reaction view: dismiss, a configuration change carrying the new
 * Configuration, and open with a ReactionSheet.
 */
package com.evtetec.reactions.view

import android.content.res.Configuration

import com.evtetec.mvi.MviIntent
import com.evtetec.reactions.model.ReactionSheet

public sealed class ContentReactionIntent : MviIntent {

    public data object Dismiss : ContentReactionIntent()

    public data class ConfigurationChanged(val configuration: Configuration) : ContentReactionIntent()

    public data class Open(val sheetContent: ReactionSheet) : ContentReactionIntent()
}
