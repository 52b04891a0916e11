package com.evtetec.webapp.core.lifecycle

import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.webapp.core.HideEvent
import com.evtetec.webapp.core.ShowEvent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * Returns the combined visibility state from the Android lifecycle and system show/hide events.
 * If either the lifecycle or the system events tell us visibility is false, the fragment is not visible.
 */
class FragmentVisibilityChangedEvents @Inject constructor(
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val systemEventRelay: SystemEventRelay
) {
    /**
     * Emits nothing until a Start or Stop arrives, since only the system side starts with true.
     * Either side being false yields false, and repeats of the same value are dropped.
     */
    fun events(): Observable<Boolean> =
        Observable.combineLatest(
            lifecycleEventRelay.events()
                .filter { it == LifecycleEvent.Start || it == LifecycleEvent.Stop }
                .map { it == LifecycleEvent.Start },
            systemEventRelay.events()
                .filter { it == ShowEvent || it == HideEvent }
                .map { it == ShowEvent }
                .startWith(true),
            BiFunction<Boolean, Boolean, Boolean> { started, shown -> started && shown }
        )
            .distinctUntilChanged()
            .serialize()
}
