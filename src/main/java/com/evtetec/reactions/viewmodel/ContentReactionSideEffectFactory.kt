/*
 * Turns results into one-time effects: a Dismiss result yields the Dismiss effect, and any other
 * result yields null, meaning no effect.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class ContentReactionSideEffectFactory :
    MviSideEffectFactory<ContentReactionResult, ContentReactionViewState> {

    /**
     * Both view states are ignored; the result alone decides.
     */
    override fun create(
        result: ContentReactionResult,
        currentViewState: ContentReactionViewState,
        nextViewState: ContentReactionViewState
    ): MviSideEffect? {
        return when (result) {
            ContentReactionResult.Dismiss -> ContentReactionSideEffect.Dismiss
            else -> null
        }
    }
}
