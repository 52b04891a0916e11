package com.solrotix.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Hands [viewModel]'s side effects to [sideEffect] while [lifecycleOwner] is at least started;
 * suspends in the caller's coroutine until the owner is destroyed.
 */
suspend fun ObserveLifecycleCoroutine(
    lifecycleOwner: LifecycleOwner,
    sideEffect: (MviSideEffect) -> Unit,
    viewModel: MviViewModel2<*>
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getEvents().collect { sideEffect(it) }
    }
}
