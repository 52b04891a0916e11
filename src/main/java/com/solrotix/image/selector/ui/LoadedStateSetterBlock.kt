/*
 * Sets loadedState to true only when the received state is f.a.c, and false otherwise.
 */
package com.solrotix.image.selector.ui

import androidx.compose.runtime.MutableState
import coil.compose.f

class LoadedStateSetterBlock(
    val loadedState: MutableState<Boolean>,
) : (f.a) -> Unit {
    override fun invoke(state: f.a) {
        loadedState.value = state is f.a.c
    }
}
