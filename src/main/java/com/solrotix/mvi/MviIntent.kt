package com.solrotix.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Builds the MVI core of [viewModel]; [onCreate] runs once, on the state's first subscription.
 */
fun <State : Any> createViewModel(
    initial: State,
    viewModel: ViewModel,
    savedState: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    onCreate: (SavedStateHandle) -> Unit
): MviViewModel2<State> = DefaultMviViewModel(initial, viewModel.viewModelScope, dispatcher, { onCreate(savedState) }, {})

/** Runs [block] as an intent; the form of [MviViewModel2.launchIntent] that the screens use. */
fun <S> MviViewModel2<S>.intent(block: suspend MviViewModel2<S>.() -> Unit): Job = launchIntent(block)

/** Emits the side effect that [mapper] makes of the current state. */
suspend fun <S> MviViewModel2<S>.sideEffect(mapper: S.() -> MviEffect) = sendEvent(mapper)
