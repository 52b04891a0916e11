/*
 * A ConstraintLayout that hosts a RecyclerView carousel and an overlay container, with an optional
 * timed auto-rotation. Setting an adapter wraps it in a CircularAdapter, inflates the overlay
 * through the adapter's binder, starts at an offset near the middle of the range and arms the
 * timer. Rotation uses a one-shot Rx timer that runs on a worker scheduler and delivers on the
 * main thread. Each tick either advances pagePosition and scrolls, or re-arms itself. Attaching to
 * a window re-arms the timer, detaching disposes it, and changing either rotation property
 * restarts the wait.
 */
package com.melrolio.ui.widgets.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.log.DevLog
import com.melrolio.ui.widgets.R
import com.melrolio.ui.widgets.scrolling.SnapOnScrollListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import unnamed.CarouselSnapPositionListener
import unnamed.CircularAdapter
import unnamed.DefaultOverlayViewBinder
import unnamed.MainThreadSchedulers
import unnamed.PagingSnapHelper
import unnamed.SchedulerProvider
import unnamed.SnapHelperBase

class CarouselView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * layoutId is inflated by inflateOverlay, onViewInflated runs once on the new view, and bindView
   * receives an overlay view and a position.
   */
  interface OverlayViewBinder {
    val layoutId: Int
    fun onViewInflated(view: View)
    fun bindView(overlayView: View, position: Int)
  }

  interface RotateListener {
    fun onRotationStarted(rotating: Boolean)
    fun onRotationStopped(rotating: Boolean)
  }

  abstract class CarouselAdapter {

    /**
     * Assigned only in inflateOverlay; calling bindOverlay before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overlayViewBinder: OverlayViewBinder

    abstract val itemCount: Int
    abstract fun onCreateOverlay(parent: ViewGroup, viewType: Int): View
    abstract fun onBindOverlay(overlayView: View, position: Int)

    /**
     * A fresh DefaultOverlayViewBinder is built on each call from itemCount at that moment, and
     * the view is inflated with attachToRoot false, so the caller must add it to the parent.
     */
    internal fun inflateOverlay(parent: ViewGroup): View {
      overlayViewBinder = createOverlayBinder()

      val view: View = inflateLayout(parent.context, overlayViewBinder.layoutId, parent, false)
      overlayViewBinder.onViewInflated(view)

      return view
    }

    internal fun bindOverlay(overlayView: View, position: Int) {
      overlayViewBinder.bindView(overlayView, position)
    }

    private fun createOverlayBinder(): OverlayViewBinder = DefaultOverlayViewBinder(this.itemCount)

    protected fun inflateLayout(context: Context, @LayoutRes layout: Int,
                                parent: ViewGroup?, attachToRoot: Boolean): View {
      return LayoutInflater.from(context).inflate(layout, parent, attachToRoot)
    }

  }

  class TimerErrorConsumer<T> : Consumer<T> {
    /**
     * The value is cast to Throwable because this consumer is passed as the subscribe error
     * handler.
     */
    override fun accept(t: T) { DevLog.error.invoke(t as Throwable, "Error on timer observable") }
    companion object {
      val ERROR_HANDLER = TimerErrorConsumer<Any>()
    }
  }

  /**
   * Each assignment, including the one from XML attributes in init, disposes any pending timer and
   * starts a new wait.
   */
  var autoRotateEnabled: Boolean = true
    set(value) {
      field = value
      scheduleRotation()
    }

  /**
   * The timer fires this many milliseconds after the most recent schedule; with the default of
   * 5000, that is 5 s.
   */
  var autoRotateIntervalMs: Int = 5000
    set(value) {
      field = value
      scheduleRotation()
    }

  /**
   * This is read only when an adapter is assigned, so a later change does not update the overlay
   * that is already shown.
   */
  var indicatorVisible: Boolean = true

  // view pager page position
  private var pagePosition = 0
  var currentPosition = 0
  val positionSubject: PublishSubject<Int> = PublishSubject.create<Int>()
  var adapter: CarouselAdapter? = null
    set(newAdapter) {
      // set the implicit overlay when the adapter is set
      field = newAdapter
      field?.let {
        // The overlay is visible only when indicatorVisible is true and there are at least two
        // items. A null adapter leaves the old overlay in place.
        overlayView = it.inflateOverlay(overlayContainer).also { view ->
          view.visibility = if (indicatorVisible && it.itemCount > 1) VISIBLE else GONE
        }
        // Inflation does not attach the view, so the container is cleared first, which leaves
        // exactly one overlay.
        overlayContainer.removeAllViews()
        overlayContainer.addView(overlayView)
        scheduleRotation()
      }
      recyclerView.adapter = CircularAdapter(field)
      // start near the middle of the circular range, aligned to the first page
      val positionOffset = (recyclerView.adapter as CircularAdapter).realItemCount().let {
        // Int.MAX_VALUE / 2 - 1 is 1073741822; with 3 items, 1073741822 % 3 is 2, so the offset is
        // 1073741820, a multiple of 3. A zero count skips the modulo, which would throw
        // ArithmeticException.
        val middle = Int.MAX_VALUE / 2 - 1
        if (it != 0) middle - middle % it else middle
      }
      recyclerView.l0(positionOffset)
      // The timer advances from this offset.
      pagePosition = positionOffset
      recyclerView.adapter?.notifyDataSetChanged()
    }

  private val recyclerView: RecyclerView
  private val overlayContainer: FrameLayout
  private var overlayView: View? = null
  private var rotating = false
  private var autoRotateDisposable: Disposable? = null

  var rotateListener: RotateListener? = null

  init {

    View.inflate(context, R.layout.carousel_view, this)

    recyclerView = findViewById(R.id.carouselRecyclerView)
    overlayContainer = findViewById(R.id.carouselOverlayContainer)

    // Load attributes
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselView, 0, 0)

      try {
        autoRotateEnabled = typedArray.getBoolean(R.styleable.CarouselView_autoRotateEnabled, true)
        autoRotateIntervalMs = typedArray.getInt(R.styleable.CarouselView_autoRotateInterval, 5000)
        indicatorVisible = typedArray.getBoolean(R.styleable.CarouselView_indicatorVisible, true)
      } finally {
        typedArray.recycle()
      }
    }

    recyclerView.apply {
      // The fling listener is cleared before the snap helper attaches. Snap position changes are
      // reported to CarouselSnapPositionListener along with this view.
      onFlingListener = null
      val snapHelper: SnapHelperBase = PagingSnapHelper()
      snapHelper.attach(this)
      h(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener = CarouselSnapPositionListener(this@CarouselView)))
    }

    // neither the overlay nor the carousel itself takes focus; descendants may
    overlayContainer.isFocusable = false
    descendantFocusability = FOCUS_AFTER_DESCENDANTS
    isFocusable = false
    isFocusableInTouchMode = false
  }

  /**
   * Disposing first keeps at most one timer pending. A tick that rotates does not re-arm the timer
   * here; only the skip branches re-arm it.
   */
  private fun scheduleRotation() {
    autoRotateDisposable?.dispose()
    autoRotateDisposable = Observable.timer(autoRotateIntervalMs.toLong(), TimeUnit.MILLISECONDS)
        .subscribeOn(SchedulerProvider.worker)
        .observeOn(MainThreadSchedulers.mainThread())
        .subscribe({

          // The elvis operator binds tighter than the comparison, so a null adapter counts as 0
          // items and the carousel does not rotate.
          if (autoRotateEnabled && !overlayContainer.hasFocus() && adapter?.itemCount ?: 0 > 1) {
            val viewVisibleRect = Rect()
            // This returns false when no part of the view is on screen, so a hidden carousel waits
            // another interval.
            val carouselViewVisible = getGlobalVisibleRect(viewVisibleRect)

            if (carouselViewVisible) {
              // Carousel is at least partly visible so we're OK to rotate
              val adapter = recyclerView.adapter ?: return@subscribe
              // The adapter here is the RecyclerView's CircularAdapter. With a count of 10 and a
              // pagePosition of 9, the next position is 10, which wraps to 0.
              val newPosition = pagePosition + 1
              val pageIndex = newPosition % adapter.itemCount
              pagePosition = pageIndex
              rotating = true
              rotateToPosition(pageIndex)
            }
            else
              scheduleRotation()
          }
          else
            scheduleRotation()

        }, TimerErrorConsumer.ERROR_HANDLER)
  }

  private fun rotateToPosition(pageIndex: Int) {
    recyclerView.adapter?.let {
      val count = it.itemCount
      // Out-of-range indexes are logged and ignored.
      if (pageIndex < 0 || pageIndex >= count) {
        DevLog.warn.invoke("Cannot rotate to $pageIndex, out of view pager bounds.")
        return
      }
      recyclerView.o0(pageIndex)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    scheduleRotation()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposing here stops a pending tick from running against a detached view.
    autoRotateDisposable?.dispose()
  }

}
