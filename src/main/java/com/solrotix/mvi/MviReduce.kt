package com.solrotix.mvi

/**
 * Replaces the state with what [reducer] makes of the current one; the form the player's intents
 * use inside launchIntent.
 */
suspend fun <S> MviViewModel2<S>.reduce(reducer: S.() -> S) = updateState(reducer)
