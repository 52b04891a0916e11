// Stand-in for com.jakewharton.rxbinding3:rxbinding-material (not served): the TabLayout selection
// observables that the commerce toggle binder uses, built on TabLayout's own OnTabSelectedListener.
package com.jakewharton.rxbinding3.material

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

/** One selection change of a TabLayout's tab. */
sealed class TabLayoutSelectionEvent {
    abstract val view: TabLayout
    abstract val tab: TabLayout.Tab
}

data class TabLayoutSelectionSelectedEvent(
    override val view: TabLayout,
    override val tab: TabLayout.Tab
) : TabLayoutSelectionEvent()

data class TabLayoutSelectionUnselectedEvent(
    override val view: TabLayout,
    override val tab: TabLayout.Tab
) : TabLayoutSelectionEvent()

data class TabLayoutSelectionReselectedEvent(
    override val view: TabLayout,
    override val tab: TabLayout.Tab
) : TabLayoutSelectionEvent()

/**
 * Every selection change from the moment of subscription: selected, unselected and reselected
 * tabs. The listener is removed when the subscription is disposed.
 */
fun TabLayout.selectionEvents(): Observable<TabLayoutSelectionEvent> =
    Observable.create { emitter ->
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                emitter.onNext(TabLayoutSelectionSelectedEvent(this@selectionEvents, tab))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                emitter.onNext(TabLayoutSelectionUnselectedEvent(this@selectionEvents, tab))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                emitter.onNext(TabLayoutSelectionReselectedEvent(this@selectionEvents, tab))
            }
        }
        addOnTabSelectedListener(listener)
        emitter.setCancellable { removeOnTabSelectedListener(listener) }
    }

/**
 * The selected tab: the one already selected when subscribed (if any), then each newly selected
 * tab. The listener is removed when the subscription is disposed.
 */
fun TabLayout.selections(): Observable<TabLayout.Tab> =
    Observable.create { emitter ->
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                emitter.onNext(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        addOnTabSelectedListener(listener)
        emitter.setCancellable { removeOnTabSelectedListener(listener) }
        if (selectedTabPosition != -1) {
            getTabAt(selectedTabPosition)?.let { emitter.onNext(it) }
        }
    }
