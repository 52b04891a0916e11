/*
 * Android glue for the MVI types, which builds a DefaultMviViewModel bound to a ViewModel's scope
 * and saved state. It also connects that view model's effects to a lifecycle and its state to
 * Compose, collecting both only while the owner is at least STARTED.
 */
package com.solrotix.mvi

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

fun <State : Any> ViewModel.createViewModel(
    initialState: State,
    savedStateHandle: SavedStateHandle,
    intentDispatcher: CoroutineDispatcher,
    onSubscribe: (SavedStateHandle) -> Unit = {}
): DefaultMviViewModel<State> {
    val onCreate: (SavedStateHandle) -> Unit = {}
    // Both callbacks close over savedStateHandle so that DefaultMviViewModel can take no-argument
    // lambdas; onCreate is a no-op here, so only onSubscribe does work.
    return DefaultMviViewModel(
        initialState,
        viewModelScope,
        intentDispatcher,
        { onCreate(savedStateHandle) },
        { onSubscribe(savedStateHandle) }
    )
}

/** Collects side effects while [lifecycleOwner] is at least started. */
fun MviViewModel2<*>.observe(
    lifecycleOwner: LifecycleOwner,
    sideEffect: (suspend (MviEffect) -> Unit)? = null
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels this block on stop and reruns it on each start, so collection
        // resumes with a fresh subscription, and effects emitted while stopped reach no collector
        // here.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (sideEffect != null) {
                launch {
                    getEvents().collect {
                        sideEffect(it)
                    }
                }
            }
        }
    }
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun <State : Any> MviViewModel2<State>.collectState(): ComposeState<State> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = getState()
    // The wrapper is keyed on the flow and the owner, so recomposition reuses one lifecycle-aware
    // flow; the initial value is taken from the current state, so the first frame already shows
    // it.
    val stateFlowLifecycleAware = remember(state, lifecycleOwner) {
        state.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }
    return stateFlowLifecycleAware.collectAsState(initial = state.value)
}
