/*
 * Declares the MVI-scoped dependency container for the reaction dialog, typed on its intent and
 * view state. Its Builder takes the fragment module, and build then produces the subcomponent.
 */
package com.evtetec.reactions.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.evtetec.reactions.view.ContentReactionIntent
import com.evtetec.reactions.viewmodel.ContentReactionViewState

@MviScope
abstract class ContentReactionHostSubcomponent : AndroidMviCycleHostDependencies<ContentReactionIntent, ContentReactionViewState>() {
    interface Builder {
        fun module(module: ContentReactionFragmentModule): Builder
        fun build(): ContentReactionHostSubcomponent
    }
}
