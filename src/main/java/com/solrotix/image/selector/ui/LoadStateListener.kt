/*
 * Copies an image load state into a Boolean state: true only for the c subtype, false for every
 * other state.
 */
package com.solrotix.image.selector.ui

import androidx.compose.runtime.a2

class LoadStateListener(val isLoadedState: a2<Boolean>) : Function1<coil.compose.f.a, Unit> {

  override fun invoke(state: coil.compose.f.a) {
    val isSuccess = state is coil.compose.f.a.c
    isLoadedState.value = isSuccess
  }
}
