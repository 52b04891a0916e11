/*
 * Turns RecyclerView scroll callbacks into visibility events for each registered view. Each
 * onScrolled pushes a tick through an Rx pipeline. On the calling thread, every registered view's
 * height and globally visible height are sampled. On the computation scheduler, each sample
 * becomes a visible fraction, which is classified against 5%, 50% and 99.9% and drives that view's
 * RegisteredViewData state. Only transitions that cross a band produce an event. The event is
 * handed to the view's callback on the main-thread scheduler and then republished to subscribers
 * of visibilityEvents.
 */
package com.evtetec.pinwheel.visibilityevents

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

import java.util.WeakHashMap

/**
 * The [VisibilityEventsGeneratorRecyclerViewOnScrollListener] is responsible for monitoring the scroll
 * events on a [androidx.recyclerview.widget.RecyclerView].  Given that work we determine the views that became visible (or invisible) and notify our
 * registered [VisibilityEventsCallback].
 */
class VisibilityEventsGeneratorRecyclerViewOnScrollListener(
        computationScheduler: Scheduler,
        mainThreadScheduler: Scheduler
) : RecyclerView.OnScrollListener(), VisibilityEventsGeneratorRegistry {

    /**
     * Reused by every getGlobalVisibleRect call in viewVisibleHeight, so it is written on
     * whichever thread calls onScrolled.
     */
    private val viewVisibleBounds = Rect()
    private val visibilityEventsPublisher = PublishSubject.create<VisibilityEvent>()

    /**
     * Keys are held weakly, so an entry disappears once its view is garbage collected, even
     * without unregistering.
     */
    private val registeredViews: MutableMap<View, RegisteredViewData> = WeakHashMap()
    private val onScrolledEventPublisher = PublishSubject.create<Unit>()

    init {
        // Because this map comes before observeOn, the views are measured on the thread that calls
        // onScrolled, and only the percentage logic moves to the computation scheduler.
        val result = onScrolledEventPublisher
                .map { gatherPipelineViewData() }
                .observeOn(computationScheduler)
                .flatMapIterable { it }
                .flatMap { viewData ->
                    val visiblePercent = viewVisiblePercent(viewData)
                    // A fraction equal to the previous one counts as not increased; for example,
                    // 0.03 after 0.03 gives false.
                    val visibilityPercentageIncreased = 0 < visiblePercent - viewData.data.lastComputedVisiblePercent
                    viewData.data.lastComputedVisiblePercent = visiblePercent
                    val event = generateVisibilityEvent(viewData, visiblePercent, visibilityPercentageIncreased)
                    if (event == null) {
                        Observable.empty()
                    } else {
                        val callbackRef = viewData.data.callbackRef
                        // The weak reference travels with the event and is dereferenced only on
                        // the main thread; if the callback is gone, the event still reaches
                        // visibilityEvents.
                        Observable.just(callbackRef to event)
                    }
                }
                .observeOn(mainThreadScheduler)
                .doOnNext { (callbackRef, event) ->
                    val callback = callbackRef?.get()
                    callback?.onVisibilityEvent(event)
                }
                .map { (_, event) -> event }

        // The callback runs in doOnNext, so it sees each event before subscribers of
        // visibilityEvents do.
        result.subscribe(visibilityEventsPublisher)
    }

    private fun gatherPipelineViewData(): List<PipelineViewData> {
        return registeredViews.entries.map { entry ->
            PipelineViewData(entry.value, entry.key.height, viewVisibleHeight(entry.key))
        }
    }

    private fun generateVisibilityEvent(
            viewData: PipelineViewData,
            visiblePercent: Float,
            visibilityPercentageIncreased: Boolean
    ): VisibilityEvent? {
        // Branch order sets the bands. For example, with a height of 200, 8 visible pixels gives
        // 0.04 (below 5%), 60 gives 0.3 (below half), 120 gives 0.6 (half or more) and 200 gives
        // 1.0 (full).
        return when {
            visiblePercent < VISIBILITY_PERCENT_VISIBLE_THRESHOLD -> {
                // Below 5% the view may be entering or leaving; only leaving is reported, as
                // becoming hidden.
                onAboveVisibleThreshold(viewData.data, visibilityPercentageIncreased)
            }
            visiblePercent < VISIBILITY_PERCENT_HALF_VISIBLE -> {
                onBelowHalfVisible(viewData.data)
            }
            // Checked before the half-visible branch, because any fraction above 0.999 would also
            // match that branch.
            VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD < visiblePercent -> {
                onAboveVisibleFullThreshold(viewData.data)
            }
            VISIBILITY_PERCENT_HALF_VISIBLE <= visiblePercent -> {
                onAboveHalfVisible(viewData.data)
            }
            else -> {
                // Only a NaN fraction would land here, and viewVisiblePercent returns 0 rather
                // than dividing by a zero height.
                null
            }
        }
    }

    private fun onAboveHalfVisible(data: RegisteredViewData): VisibilityEvent? {
        val stateTransition = data.moveToState(VisibilityState.VISIBLE_ABOVE_50)
        // Coming down from VISIBLE_FULL is a decrease, so the state drops to VISIBLE_ABOVE_50
        // without emitting an event.
        if (stateTransition.isIncreasing()) {
            return VisibilityEvent.WentOver50PctVisible(data.id)
        }
        return null
    }

    private fun onAboveVisibleFullThreshold(data: RegisteredViewData): VisibilityEvent? {
        val stateTransition = data.moveToState(VisibilityState.VISIBLE_FULL)
        // Fires when coming from INVISIBLE or VISIBLE_BELOW_50. A jump straight from INVISIBLE to
        // full therefore emits WentOver50PctVisible but no BecameVisible.
        if (VisibilityState.VISIBLE_ABOVE_50.isGreaterThan(stateTransition.oldState)) {
            return VisibilityEvent.WentOver50PctVisible(data.id)
        }
        return null
    }

    private fun onAboveVisibleThreshold(
            data: RegisteredViewData,
            visibilityPercentageIncreased: Boolean
    ): VisibilityEvent? {
        if (visibilityPercentageIncreased) {
            // Still under the visible threshold, so the state stays until the view crosses it.
            return null
        } else {
            // When the state was already INVISIBLE there is no transition, so a view that stays
            // near 0% reports nothing.
            val stateTransition = data.moveToState(VisibilityState.INVISIBLE)
            if (stateTransition.isDecreasing()) {
                return VisibilityEvent.BecameHidden(data.id)
            }
        }
        return null
    }

    private fun onBelowHalfVisible(data: RegisteredViewData): VisibilityEvent? {
        val stateTransition = data.moveToState(VisibilityState.VISIBLE_BELOW_50)
        // BecameVisible fires only when coming from INVISIBLE; coming from VISIBLE_ABOVE_50 or
        // VISIBLE_FULL gives WentUnder50PctVisible instead.
        if (stateTransition.isIncreasing() && VisibilityState.INVISIBLE == stateTransition.oldState) {
            return VisibilityEvent.BecameVisible(data.id)
        }
        if (stateTransition.isDecreasing()) {
            return VisibilityEvent.WentUnder50PctVisible(data.id)
        }
        return null
    }

    private fun viewVisibleHeight(view: View): Int {
        // A detached view, a zero-height view, or a false result from getGlobalVisibleRect all
        // yield 0; the shared Rect is read only when the call returned true.
        val visible = view.isAttachedToWindow && 0 != view.height && view.getGlobalVisibleRect(viewVisibleBounds)
        return when (visible) {
            true -> {
                viewVisibleBounds.height()
            }
            false -> {
                0
            }
        }
    }

    private fun viewVisiblePercent(viewData: PipelineViewData): Float {
        // A zero-height view reports 0 instead of dividing by zero, which places it in the lowest
        // band.
        if (0 < viewData.height) {
            return viewData.visibleHeight / viewData.height.toFloat()
        }
        return 0f
    }

    override fun isIdAssociatedWithAnyView(id: Any): Boolean {
        // Linear scan over all registrations, comparing ids with equals.
        return registeredViews.entries.any { entry ->
            entry.value.id == id
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrolledEventPublisher.onNext(Unit)
    }

    override fun registerForVisibilityEvents(
            view: View,
            id: Any,
            callback: VisibilityEventsCallback?
    ) {
        // Registering a view that is already present replaces its entry, resetting it to INVISIBLE
        // at 0%, so its next events start from scratch.
        registeredViews[view] = RegisteredViewData(
                id = id,
                callback = callback,
                state = VisibilityState.INVISIBLE,
                lastComputedVisiblePercent = 0f
        )
    }

    override fun unregisterFromVisibilityEvents(view: View) {
        registeredViews.remove(view)
    }

    fun visibilityEvents(): Observable<VisibilityEvent> {
        // Exposes only the Observable side. Because the source is a PublishSubject, a subscriber
        // receives only events emitted after it subscribes.
        return visibilityEventsPublisher.hide()
    }

}

/**
 * This is how much an view has to be visible on the screen before we consider it as having 'become visible'.
 */
private const val VISIBILITY_PERCENT_VISIBLE_THRESHOLD = 0.05f

/**
 * Above this visible fraction a view is considered fully visible.
 */
private const val VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD = 0.999f

/**
 * This is how much an view has to be visible on the screen before we consider it as being at least half visible.
 */
private const val VISIBILITY_PERCENT_HALF_VISIBLE = 0.5f
