/*
 * Turns RecyclerView scroll callbacks into per-view visibility events for views registered with an
 * id and optional callback. Each onScrolled call snapshots every registered view's height and
 * visible height on the calling thread. The snapshot moves to the computation scheduler, where
 * each view's visible fraction is mapped to a VisibilityState band. A change of band may yield an
 * event. Events go to the view's callback on the main-thread scheduler, then to subscribers of
 * visibilityEvents. Scroll-state changes are relayed separately through scrollStateEvents.
 */
package com.evtetec.pinwheel.v2.visibilityevents

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.BecameHidden
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.BecameVisible
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.FullVisible
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.WentOver50PercentVisible
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.WentUnder20PercentVisible
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEvent.WentUnder50PercentVisible
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityState.INVISIBLE
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityState.VISIBLE_ABOVE_50_PERCENT
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityState.VISIBLE_BELOW_20_PERCENT
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityState.VISIBLE_BELOW_50_PERCENT
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityState.VISIBLE_FULL
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Band edges used by generateVisibilityEvent: under 0.05 counts as hidden, then under 0.2, then
 * under 0.5, then 0.5 and up, and anything above 0.999 counts as full.
 */
private const val VISIBILITY_PERCENT_HALF_VISIBLE = 0.5F
private const val VISIBILITY_PERCENT_20_PERCENT_VISIBLE = 0.2F
private const val VISIBILITY_PERCENT_VISIBLE_THRESHOLD = 0.05F
private const val VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD = 0.999F

class VisibilityEventsGeneratorRecyclerViewOnScrollListener(
        computationScheduler: Scheduler,
        mainThreadScheduler: Scheduler
): RecyclerView.OnScrollListener(), VisibilityEventsGeneratorRegistry {

    /**
     * Reused buffer filled by getGlobalVisibleRect. It is only touched while the snapshot is
     * built, which happens before the first observeOn, on the thread that delivers onScrolled.
     */
    private val viewVisibleBounds:Rect = Rect()
    private val visibilityEventsPublisher = PublishSubject.create<VisibilityEvent>()
    /**
     * Starts at 0, RecyclerView's idle state, so a new subscriber gets a value at once.
     */
    private val scrollStateEventsPublisher:BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Keys are held weakly, so a view that is collected drops out even if it is never
     * unregistered.
     */
    private val registeredViews = WeakHashMap<View, RegisteredViewData>()
    private val onScrolledEventPublisher:PublishSubject<ScrollDirection> = PublishSubject.create()

    init {
        // The map runs on the thread that calls onNext, so views are measured there. The per-view
        // state updates run on computationScheduler. Callbacks run on mainThreadScheduler before
        // the event reaches visibilityEvents.
        onScrolledEventPublisher
                .map{ scrollDirection -> buildDirectedPairs(scrollDirection) }
                .observeOn(computationScheduler)
                .flatMapIterable{ evt -> evt }
                .flatMap{ data -> generateEventSource(data) }
                .observeOn(mainThreadScheduler)
                .doOnNext{ pair -> notifyCallback(pair) }
                .map{ pair -> eventOf(pair) }
                .subscribe(visibilityEventsPublisher)
    }

    private fun buildDirectedPairs(direction: ScrollDirection) : List<Pair<ScrollDirection, PipelineViewData>> {
        val visibilities = gatherPipelineViewData()
        return visibilities.map { Pair(direction, it) }
    }

    // Returns an empty source when the visibility change produces no event, hence the flatMap.
    private fun generateEventSource(data: Pair<ScrollDirection, PipelineViewData>) : Observable<Pair<WeakReference<VisibilityEventsCallback>?, VisibilityEvent>> {
        val (direction, svd) = data
        val visibilityPercent:Float = svd.viewVisiblePercent()
        // The comparison is against the fraction from the previous pass, which is stored on the
        // next line. For example, last 0.02 and now 0.04 count as increased.
        val visibilityPercentageIncreased = (0.0f < visibilityPercent - svd.data.lastComputedVisiblePercent)
        svd.data.lastComputedVisiblePercent = visibilityPercent
        val event = generateVisibilityEvent(svd, visibilityPercent, visibilityPercentageIncreased, direction) ?: return Observable.empty()
        return Observable.just(Pair(svd.data.callbackRef, event))
    }

    private fun notifyCallback(pair: Pair<WeakReference<VisibilityEventsCallback>?, VisibilityEvent>) {
        val (ref, evt) = pair
        ref?.get()?.onVisibilityEvent(evt)
    }

    private fun eventOf(pair: Pair<WeakReference<VisibilityEventsCallback>?, VisibilityEvent>) : VisibilityEvent {
        val (_, evt) = pair
        return evt
    }

    /**
     * Copies the entries before sorting, so registrations made during the pass do not affect it.
     * Views come out in ascending order of their timestamp field.
     */
    private fun gatherPipelineViewData() : List<PipelineViewData> {
        return registeredViews.entries.toList()
                .sortedBy { (_, data) -> data.timestamp }
                .map { (view, data) -> PipelineViewData(data, view.height, view.viewVisibleHeight()) }
    }

    /**
     * Picks the handler by band, checking from the bottom up with full before above-half. For
     * example, 0.3 goes to onBelowHalfVisible, 0.7 to onAboveHalfVisible and 1.0 to
     * onAboveVisibleFullThreshold.
     */
    private fun generateVisibilityEvent(pipelineViewData: PipelineViewData, visibilityPercent:Float, visibilityPercentageIncreased:Boolean, scrollDirection: ScrollDirection) : VisibilityEvent? {
        return when {
            visibilityPercent < VISIBILITY_PERCENT_VISIBLE_THRESHOLD -> pipelineViewData.data.onAboveVisibleThreshold(visibilityPercentageIncreased, scrollDirection)
            visibilityPercent < VISIBILITY_PERCENT_20_PERCENT_VISIBLE -> pipelineViewData.data.onBelowTwentyPercentVisible(scrollDirection)
            visibilityPercent < VISIBILITY_PERCENT_HALF_VISIBLE -> pipelineViewData.data.onBelowHalfVisible(scrollDirection)
            VISIBILITY_PERCENT_VISIBLE_FULL_THRESHOLD < visibilityPercent -> pipelineViewData.data.onAboveVisibleFullThreshold(scrollDirection)
            VISIBILITY_PERCENT_HALF_VISIBLE <= visibilityPercent -> pipelineViewData.data.onAboveHalfVisible(scrollDirection)
            else -> null
        }
    }

    private fun RegisteredViewData.onAboveHalfVisible(scrollDirection: ScrollDirection) : VisibilityEvent? {
        val transition = moveToState(VISIBLE_ABOVE_50_PERCENT)
        return when {
            transition.isIncreasing -> WentOver50PercentVisible(id, scrollDirection)
            else -> null
        }
    }

    private fun RegisteredViewData.onAboveVisibleFullThreshold(scrollDirection: ScrollDirection) : VisibilityEvent? {
        val transition = moveToState(VISIBLE_FULL)
        return when {
            transition.isIncreasing -> FullVisible(id, scrollDirection)
            else -> null
        }
    }

    private fun RegisteredViewData.onAboveVisibleThreshold(visibilityPercentageIncreased: Boolean, scrollDirection: ScrollDirection) : VisibilityEvent? {
        return when {
            // Growing while still under the threshold keeps the current state; BecameVisible fires
            // once the view reaches a partial state.
            visibilityPercentageIncreased -> null
            // The state moves to INVISIBLE only on this path, so a view shrinking under 0.05 emits
            // BecameHidden once.
            moveToState(INVISIBLE).isDecreasing -> BecameHidden(id, scrollDirection)
            else -> null
        }
    }

    private fun RegisteredViewData.onBelowHalfVisible(scrollDirection: ScrollDirection) : VisibilityEvent? {
        val transition = moveToState(VISIBLE_BELOW_50_PERCENT)
        return when {
            // BecameVisible needs the old state to be INVISIBLE. A view that jumps from INVISIBLE
            // straight to 0.6 gets WentOver50PercentVisible from onAboveHalfVisible instead.
            transition.isIncreasing && INVISIBLE == transition.oldState -> BecameVisible(id, scrollDirection)
            transition.isDecreasing -> WentUnder50PercentVisible(id, scrollDirection)
            else -> null
        }
    }

    private fun RegisteredViewData.onBelowTwentyPercentVisible(scrollDirection: ScrollDirection) : VisibilityEvent? {
        val transition = moveToState(VISIBLE_BELOW_20_PERCENT)
        return when {
            transition.isIncreasing && INVISIBLE == transition.oldState -> BecameVisible(id, scrollDirection)
            transition.isDecreasing -> WentUnder20PercentVisible(id, scrollDirection)
            else -> null
        }
    }

    private fun View.viewVisibleHeight(): Int {
        return when {
            // Yields 0 when the view is detached, has zero height, or has no on-screen part,
            // because getGlobalVisibleRect returned false.
            !isAttachedToWindow || 0 == height || !getGlobalVisibleRect(viewVisibleBounds) -> 0
            else -> viewVisibleBounds.height()
        }
    }

    private fun PipelineViewData.viewVisiblePercent() : Float {
        return when {
            // Guards against division by zero. For example, a height of 200 with 50 visible gives
            // 0.25.
            0.0f < height -> visibleHeight.toFloat() / height.toFloat()
            else -> 0.0f
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollStateEventsPublisher.onNext(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollDirection = when {
            // A dy of 0 counts as DOWN.
            0 <= dy -> ScrollDirection.DOWN
            else -> ScrollDirection.UP
        }
        onScrolledEventPublisher.onNext(scrollDirection)
    }

    override fun registerForVisibilityEvents(view: View, id: Any, callback: VisibilityEventsCallback?) {
        // Registering the same view again replaces its data, which resets it to INVISIBLE with a
        // last fraction of 0.
        registeredViews[view] = RegisteredViewData(id, callback, INVISIBLE, 0.0f)
    }

    override fun unregisterFromVisibilityEvents(view:View) {
        registeredViews.remove(view)
    }

    fun visibilityEvents(): Observable<VisibilityEvent> {
        // hide() stops callers from casting the result back to a subject and pushing their own
        // events.
        return visibilityEventsPublisher.hide()
    }

    fun scrollStateEvents(): Observable<Int> {
        return scrollStateEventsPublisher.hide()
    }

    fun resetRegisteredViewsVisibilityData() {
        // Puts every view back to INVISIBLE and 0, so the next scroll pass re-evaluates each one
        // and can emit BecameVisible again. The transitions returned by moveToState are ignored.
        registeredViews.entries.toList().map { (_, data) ->
            data.lastComputedVisiblePercent = 0.0f
            data.moveToState(INVISIBLE)
        }
    }
}
