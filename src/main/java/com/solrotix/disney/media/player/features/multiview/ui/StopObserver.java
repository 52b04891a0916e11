/*
 * Observer that ignores every lifecycle event except ON_STOP; the callback receives the same
 * CleanupAnalytics instance each time.
 */
package com.solrotix.disney.media.player.features.multiview.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solrotix.disney.media.player.features.multiview.ZoneEvent;

import kotlin.jvm.functions.Function1;

// Sends the cleanup event when the lifecycle stops.
public final class StopObserver implements LifecycleEventObserver {
	 public final Function1 onStop;

	 public StopObserver(Function1 onStop) {
	    this.onStop = onStop;
	 }

	 @Override
	 public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
	    // Repeated stops, such as a second stop after the lifecycle starts again, invoke the
	    // callback again; no flag prevents that.
	    if (event == Lifecycle.Event.ON_STOP) {
	       ZoneEvent.CleanupAnalytics cleanup = ZoneEvent.CleanupAnalytics.INSTANCE;
	       onStop.invoke(cleanup);
	    }
	 }
}
