/*
 * Routes touch input on a player view either to tap, scroll and pinch handling or, with gestures
 * off, to a single tapped event. With gestures on, every touch event goes to a gesture detector, a
 * scale detector and the horizontal scroll detector in turn. Single and double taps go to the
 * touch state machine, horizontal scrolls to the scroll detector, and pinch changes to zoom calls
 * on the view when it is Scalable. Four caller-owned rectangles are kept in step with the view's
 * size on every layout change: an inset hit area and its left, middle and right thirds.
 */
package com.fentatia.player.delegates.touch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.Scalable

/**
 * The four Rect arguments are filled in place by recalculateHitRects, so whoever passed them sees
 * the new bounds after each layout.
 */
internal class PlayerTouchedLifecycleObserver(
    val view: View,
    private val hitArea: Rect,
    private val rewindRect: Rect,
    private val fastForwardRect: Rect,
    private val middleRect: Rect,
    enableGestures: Boolean,
    private val scrollDetector: HorizontalScrollDetector,
    private val stateMachine: PlayerTouchStateMachine,
    private val events: PlayerEvents,
    private val gestureDetectorFactory: GestureDetectorFactory = GestureDetectorFactory(),
    private val scaleGestureDetectorFactory: ScaleGestureDetectorFactory = ScaleGestureDetectorFactory()
) : DefaultLifecycleObserver, View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, View.OnLayoutChangeListener {

    private var detector: GestureDetector? = null
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Running product of the scale detector's per-event factors since the current pinch began;
     * onScaleBegin resets it to 1.
     */
    var scaleFactor = 1f
    var scalable: Scalable? = null
    // Fraction of the view's width and height left out of the hit area at each edge
    private var gutterPercentage = 0.05f

    /**
     * The layout listener is added in both modes, so the rectangles are kept current either way.
     * With gestures off, no detector is built and no touch listener is set.
     */
    init {
        if (view is Scalable) {
            scalable = view
        }
        view.addOnLayoutChangeListener(this)
        if (enableGestures) {
            setupGestureDetector(view)
            setupScaleDetector(view.context)
        } else {
            setupSingleClickObservable(view)
        }
    }

    private fun setupGestureDetector(view: View) {
        view.setOnTouchListener (this)
        detector = gestureDetectorFactory.newInstance(view.context, this).apply {
            setOnDoubleTapListener(this@PlayerTouchedLifecycleObserver)
        }
    }

    private fun setupScaleDetector(context: Context) {
        scaleDetector = scaleGestureDetectorFactory.newInstance(context, this)
    }

    private fun setupSingleClickObservable(view: View) {
        view.setOnClickListener { events.clicks().playerTapped() }
    }

    override fun onClick(view: View) {

    }

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        stateMachine.onDoubleTap(motionEvent)
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        recalculateHitRects()
    }

    override fun onLongPress(motionEvent: MotionEvent) {

    }

    /**
     * Example: factors 1.05 then 1.06 give about 1.113, which reaches 1.1 and calls zoomIn.
     * Because the product is not reset here, each later event of the same pinch that stays past a
     * threshold calls it again. Values strictly between 0.9 and 1.1 do nothing.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaleFactor *= detector.scaleFactor
        scalable?.let {
            when {
                scaleFactor <= 0.9f -> it.zoomOut()
                scaleFactor >= 1.1f -> it.zoomIn()
            }
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        stateMachine.onScaleBegin()
        scaleFactor = 1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        stateMachine.onScaleEnd()
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // The first event is nullable here; when it is absent the scroll is not handed to the
        // scroll detector and false is returned.
        return e1?.let {
            scrollDetector.handleHorizontalScrollInputs(e1, e2, distanceX)
        } ?: false
    }

    override fun onShowPress(motionEvent: MotionEvent) {
    }

    /**
     * A double-tap listener is set, so a single tap arrives here only once a second tap has been
     * ruled out; the state machine never sees both for one tap.
     */
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        stateMachine.onSingleTap(motionEvent)
        return false
    }

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onStart(owner: LifecycleOwner) {
        scrollDetector.onLifecycleStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        scrollDetector.onLifecycleStop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Returning true claims the whole touch stream, so move and up events keep arriving and
        // the view's own click handling is not reached.
        detector?.onTouchEvent(motionEvent)
        scaleDetector?.onTouchEvent(motionEvent)
        scrollDetector.performOnTouchUpOrDown(motionEvent)
        return true
    }

    fun recalculateHitRects() {
        val width = view.width
        val height = view.height

        // Example: a 1000 by 600 view gives gutters of 50 and 30 and a hit area of (50, 30, 950,
        // 570). With 300-wide thirds, rewind spans 50 to 350, middle 350 to 650 and fast forward
        // 650 to 950. Integer division drops any remainder at the right edge.
        val clickGutterWidth = (width * gutterPercentage).toInt()
        val clickGutterHeight = (height * gutterPercentage).toInt()

        hitArea.set(clickGutterWidth, clickGutterHeight, width - clickGutterWidth, height - clickGutterHeight)
        val splitWidth = hitArea.width() / 3
        rewindRect.set(hitArea.left, hitArea.top, hitArea.left + splitWidth, hitArea.bottom)
        middleRect.set(rewindRect)
        middleRect.offset(splitWidth, 0)
        fastForwardRect.set(middleRect)
        fastForwardRect.offset(splitWidth, 0)
    }

    /**
     * The constructor defaults use these factories to build real detectors; passing other
     * factories changes which detectors the observer gets.
     */
    class GestureDetectorFactory {
        fun newInstance(context: Context, listener: GestureDetector.OnGestureListener): GestureDetector {
            return GestureDetector(context, listener)
        }
    }

    class ScaleGestureDetectorFactory {
        fun newInstance(context: Context, listener: ScaleGestureDetector.OnScaleGestureListener): ScaleGestureDetector {
            return ScaleGestureDetector(context, listener)
        }
    }
}
