/*
 * The single side effect, emitted for a Dismiss result.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class ContentReactionSideEffect : MviSideEffect {
    data object Dismiss : ContentReactionSideEffect()
}
