/*
 * Shows swipeable pages that wrap around, with an indicator overlay and optional timed rotation.
 * Setting the Adapter rebuilds the overlay, installs a CircularAdapter with a huge item count and
 * jumps to a middle position that shows page 0. A PagerSnapHelper makes each scroll stop on one
 * page. Each snap stores the raw and logical positions, rebinds the overlay, emits a PageSelected
 * event, tells the RotateListener and restarts an RxJava interval timer, whose ticks advance one
 * page while auto rotation is allowed.
 */
package com.evtetec.ui.widgets.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.common.R
import com.evtetec.log.DevLog
import com.evtetec.ui.widgets.scrolling.OnSnapPositionChangeListener
import com.evtetec.ui.widgets.scrolling.SnapOnScrollListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private const val DEFAULT_ROTATION_INTERVAL_MILLIS = 5000

/**
 * Carousel view
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Supplies page views and the page count; the RecyclerView reaches it only through
     * CircularAdapter, which maps wrapped positions to pages.
     */
    abstract class Adapter {

        abstract fun createPageView(parent: ViewGroup, viewType: Int): View
        abstract fun bindPageView(view: View, position: Int)
        abstract fun getCount(): Int

        fun createOverlayBinder(): OverlayViewBinder {
            return CarouselOverlayBinder(getCount())
        }

        /**
         * Set only by createOverlayView; calling bindOverlayView before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var overlayViewBinder: OverlayViewBinder

        /**
         * Creates a fresh binder, inflates its layout without attaching it to parent, then lets
         * the binder wire the view to the indicator callback.
         */
        internal fun createOverlayView(parent: ViewGroup, onIndicatorSelected: (Int) -> Unit): View {
            overlayViewBinder = createOverlayBinder()
            return overlayViewBinder.run {
                inflateView(parent.context, layoutId, parent, false).apply {
                    onViewCreated(this, onIndicatorSelected)
                }
            }
        }

        fun bindOverlayView(overlayView: View, position: Int) {
            overlayViewBinder.bind(overlayView, position)
        }

        fun inflateView(
            context: Context, @LayoutRes layoutId: Int, parent: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            val layoutInflater = LayoutInflater.from(context)
            return layoutInflater.inflate(layoutId, parent, attachToRoot)
        }
    }

    interface OverlayViewBinder {
        val layoutId: Int
        fun onViewCreated(view: View, onIndicatorSelected: (Int) -> Unit)
        fun bind(view: View, position: Int)
    }

    interface PageViewBinder<Data, Action> {
        @LayoutRes
        fun layoutId(viewType: Int): Int
        fun bind(view: View, data: Data, clickSubject: PublishSubject<Action>)
    }

    interface RotateListener {
        fun onRotateLeft(isAutoRotate: Boolean)
        fun onRotateRight(isAutoRotate: Boolean)
    }

    private val carouselRecyclerView: RecyclerView
    private val carouselOverlayContainer: FrameLayout
    private var overlayView: View? = null

    /**
     * Logical page index last reported by a snap or chosen through an indicator.
     */
    var currentPosition = 0
    /**
     * Raw RecyclerView position of the last snap, which can be far above the page count because of
     * the circular adapter.
     */
    private var adapterCurrentPosition = 0

    var adapter: Adapter? = null
        set(value) {
            field = value
            onAdapterChanged()
        }

    var rotateListener: RotateListener? = null
    /**
     * Set by scrollToPosition before a scroll starts and read when the resulting snap is reported,
     * then cleared after notifying rotateListener.
     */
    private var rotationFromAutoRotate: Boolean = false

    /**
     * Changing it restarts the timer; the flag is checked on each tick.
     */
    var autoRotateEnabled = true
        set(value) {
            field = value
            resetRotationCycle()
        }

    var autoRotateIntervalMs = DEFAULT_ROTATION_INTERVAL_MILLIS
        set(value) {
            field = value
            resetRotationCycle()
        }

    /**
     * Read only when an adapter is set, so a later change leaves an existing overlay as it is.
     */
    var indicatorVisible = true

    init {
        inflate(context, R.layout.carousel_view, this)

        carouselRecyclerView = findViewById(R.id.carouselRecyclerView)
        carouselOverlayContainer = findViewById(R.id.carouselOverlayContainer)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CarouselView, 0, 0
            )

            try {
                autoRotateEnabled =
                    typedArray.getBoolean(R.styleable.CarouselView_autoRotateEnabled, true)

                autoRotateIntervalMs = typedArray.getInt(
                    R.styleable.CarouselView_autoRotateInterval,
                    DEFAULT_ROTATION_INTERVAL_MILLIS
                )

                indicatorVisible =
                    typedArray.getBoolean(R.styleable.CarouselView_indicatorVisible, true)
            } finally {
                typedArray.recycle()
            }
        }

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener, so any existing one is cleared first.
        carouselRecyclerView.onFlingListener = null

        initSnapScrollListener(carouselRecyclerView)

        // The overlay container and the carousel itself don't take focus
        carouselOverlayContainer.isFocusable = false
        // Children may take focus before this layout; a focused overlay pauses auto rotation in
        // onRotationTick.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        isFocusable = false
        isFocusableInTouchMode = false
    }

    private fun initSnapScrollListener(recyclerView: RecyclerView) {
        val carouselSnapHelper = PagerSnapHelper()
        carouselSnapHelper.attachToRecyclerView(recyclerView)
        val listener = SnapOnScrollListener(
            carouselSnapHelper,
            onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(snappedPosition: Int) {
                    adapterCurrentPosition = snappedPosition

                    adapter?.let { adapter ->
                        val logicalPosition = snappedPosition % adapter.getCount()

                        // True when the new page is one below the previous one or wraps from page
                        // 0 to the last; e.g. with 3 pages, both 2 to 1 and 0 to 2 qualify and
                        // lead to onRotateLeft.
                        val goingRight = logicalPosition + 1 == currentPosition ||
                            currentPosition == 0 && logicalPosition == adapter.getCount() - 1

                        overlayView?.let { overlayView ->
                            adapter.bindOverlayView(overlayView, logicalPosition)
                            pageSelectedSubject.onNext(PageSelected(rotationFromAutoRotate, logicalPosition))

                            if (currentPosition >= 0) {
                                if (goingRight) rotateListener?.onRotateLeft(rotationFromAutoRotate)
                                else rotateListener?.onRotateRight(rotationFromAutoRotate)
                                rotationFromAutoRotate = false
                            }
                        }
                        currentPosition = logicalPosition
                    }
                    // Every snap restarts the timer, so the next automatic advance waits a full
                    // interval after any manual or automatic move.
                    resetRotationCycle()
                }
            }
        )

        recyclerView.addOnScrollListener(
            listener
        )
    }

    /**
     * False when no part of the view is visible, which pauses automatic rotation.
     */
    private fun isVisibleOnScreen(view: View): Boolean {
        return view.getGlobalVisibleRect(Rect())
    }

    /**
     * Replaces the overlay with one from the new adapter, shown only if indicators are wanted and
     * there are at least two pages, then always installs a new CircularAdapter, even for a null
     * adapter, and jumps to the start position.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onAdapterChanged() {
        adapter?.also {
            overlayView = it.createOverlayView(carouselOverlayContainer, ::onTabIndicatorSelected)
                .apply {
                    visibility = if (indicatorVisible && it.getCount() > 1) VISIBLE else GONE
                }
            carouselOverlayContainer.apply {
                removeAllViews()
                addView(overlayView)
            }
            resetRotationCycle()
        }
        carouselRecyclerView.adapter = CircularAdapter(adapter)
        carouselRecyclerView?.apply {
            scrollToInitialPosition(this)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * currentPosition is set before scrolling so the snap callback compares the landed page
     * against the chosen one.
     */
    private fun onTabIndicatorSelected(position: Int) {
        currentPosition = position
        rotateToPage(position)
    }

    /**
     * Disposes any running timer and starts a new one; ticks come from the computation scheduler
     * every interval, the first after one full interval, and are handled on the main thread.
     */
    private fun resetRotationCycle() {
        rotationDisposable?.dispose()
        rotationDisposable = Observable.interval(
            autoRotateIntervalMs.toLong(),
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRotationTick, ::onRotationError)
    }

    /**
     * Starts near the middle of the Int range so the user can scroll far either way, rounded down
     * to a multiple of the page count so it shows page 0; e.g. 3 pages gives 1073741822 - 2 =
     * 1073741820.
     */
    private fun scrollToInitialPosition(recyclerView: RecyclerView) {
        val circularAdapter = recyclerView.adapter as CircularAdapter
        val trueCount = circularAdapter.trueCount
        val middle = Integer.MAX_VALUE / 2 - 1
        val initialPosition = if (trueCount != 0) {
            middle - middle % trueCount
        } else {
            middle
        }
        carouselRecyclerView?.scrollToPosition(initialPosition)
    }

    /**
     * Takes a raw adapter position, records whether the move is automatic for the coming snap
     * callback, and scrolls only if the position lies within the CircularAdapter's item count.
     */
    private fun scrollToPosition(
        truePosition: Int,
        smoothScroll: Boolean = true,
        fromAutoRotate: Boolean = false
    ) {
        rotationFromAutoRotate = fromAutoRotate

        carouselRecyclerView?.apply {
            adapter?.also {
                if (truePosition >= 0 && truePosition < it.itemCount) {
                    scrollToPosition(truePosition, smoothScroll)
                } else {
                    DevLog.warn("Cannot rotate to $truePosition, out of view pager bounds.")
                }
            }
        }
    }

    /**
     * A tick advances a page only when rotation is enabled, the overlay has no focus, there are at
     * least two pages and the view is visible; otherwise the timer restarts.
     */
    private fun onRotationTick(time: Long) {
        if (autoRotateEnabled && !carouselOverlayContainer.hasFocus()
            && (adapter?.getCount() ?: 0) > 1 && isVisibleOnScreen(this)
        ) {
            autoRotateToNextPage(true)
        } else {
            resetRotationCycle()
        }
    }

    private fun autoRotateToNextPage(smoothScroll: Boolean = true) {
        carouselRecyclerView?.apply {
            adapter?.let {
                // Works on raw positions: with more than one page the item count is Int.MAX_VALUE,
                // so this normally just adds one.
                val nextTruePosition = (adapterCurrentPosition + 1) % it.getItemCount()
                scrollToPosition(nextTruePosition, smoothScroll, true)
            }
        }
    }

    private fun onRotationError(throwable: Throwable) {
        DevLog.error(throwable, "Error on timer observable")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetRotationCycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is stopped on detach so it does not tick for a view that is off the window; a
        // new attach starts it again.
        rotationDisposable?.dispose()
    }

    /**
     * Emits one PageSelected per snap while an overlay exists; a PublishSubject keeps no history,
     * so subscribers see only later events.
     */
    private val pageSelectedSubject: PublishSubject<PageSelected> = PublishSubject.create()
    data class PageSelected(val fromAutoRotate: Boolean, val position: Int)
    fun pageSelectedObservable(): Observable<PageSelected> = pageSelectedSubject

    private var rotationDisposable: Disposable? = null

    fun rotateToNextPage(smoothScroll: Boolean = true) {
        carouselRecyclerView.adapter?.also {
            val nextTruePosition = (adapterCurrentPosition + 1) % it.itemCount
            scrollToPosition(nextTruePosition, smoothScroll, false)
        }
    }

    fun rotateToPreviousPage(smoothScroll: Boolean = true) {
        carouselRecyclerView.adapter?.also {
            var previousTruePosition = adapterCurrentPosition - 1
            if (previousTruePosition < 0) {
                previousTruePosition = it.itemCount - 1
            }
            scrollToPosition(previousTruePosition, smoothScroll, false)
        }
    }

    /**
     * Takes a logical page, not a raw position: e.g. page 2 of 3 maps to 1073741820 + 2 =
     * 1073741822, inside the middle block used at start.
     */
    fun rotateToPage(position: Int, smoothScroll: Boolean = true) {
        rotationFromAutoRotate = false

        carouselRecyclerView?.apply {
            adapter?.also { circularAdapter ->
                circularAdapter as CircularAdapter

                if (position in 0..circularAdapter.trueCount - 1) {
                    val middle = Integer.MAX_VALUE / 2 - 1
                    val truePosition = middle - middle % circularAdapter.trueCount + position
                    scrollToPosition(truePosition, smoothScroll)
                } else {
                    DevLog.warn("Cannot rotate out of view pager bounds.")
                }
            }
        }
    }

    private fun scrollToPosition(position: Int, smoothScroll: Boolean) {
        if (smoothScroll) {
            carouselRecyclerView?.smoothScrollToPosition(position)
        } else {
            carouselRecyclerView?.scrollToPosition(position)
        }
    }

    /**
     * Rebinds the visible pages and redraws the overlay for the last known logical page after the
     * Adapter's data changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChanged() {
        carouselRecyclerView?.adapter?.notifyDataSetChanged()
        overlayView?.also {
            adapter?.bindOverlayView(it, currentPosition)
        }
    }
}
