/*
 * Callback that records its stored index in the shared state holder, then requests focus through
 * FocusSafetyKt.requestFocusSafely, and returns Unit.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.compose.runtime.y1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusResetFunction implements Function0 {
	 public final int index;
	 public final androidx.compose.ui.focus.a0 focusRequester;
	 public final y1 focusedState;

	 public FocusResetFunction(int index, androidx.compose.ui.focus.a0 focusRequester, y1 focusedState) {
	    this.index = index;
	    this.focusRequester = focusRequester;
	    this.focusedState = focusedState;
	 }

	 @Override
	 public final Object invoke() {
	    // The index is stored first, so the state already holds it when focus is requested.
	    focusedState.f(index);
	    FocusSafetyKt.requestFocusSafely(focusRequester);
	    return Unit.INSTANCE;
	 }
}
