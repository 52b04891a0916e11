/*
 * Wraps one scrolling child inside a ViewPager2 page and decides, per gesture, whether the nearest
 * ViewPager2 ancestor may take the touch stream. On ACTION_DOWN it records the start point and
 * blocks interception by its parent. On ACTION_MOVE, once the scaled movement passes the touch
 * slop, interception is allowed again in two cases: the gesture runs across the pager's axis, or
 * the child cannot scroll further along it. The return value is always FrameLayout's default
 * interception result.
 */
package com.evtetec.prism.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Movement along the pager's axis is halved before the comparisons. A parallel drag must therefore
 * travel twice the slop to count, and it is more easily classed as perpendicular.
 */
private const val TOUCH_SLOP_HALF = 0.5f

private const val TOUCH_SLOP_STANDARD = 1f

class NestedScrollableHost : FrameLayout {

    /**
     * Distance in pixels, from the platform configuration; both constructors set it.
     */
    private var touchSlop = 0
    /**
     * The start point is written on ACTION_DOWN and read on each later ACTION_MOVE.
     */
    private var initialX:Float = 0f
    private var initialY:Float = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // With no ViewPager2 ancestor nothing is changed and the default interception applies.
        val vp = getParentViewPager() ?: return // In case we are placed in the view without viewpager parent we do nothing
        val orientation = vp.orientation
        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return
        if (e.action == MotionEvent.ACTION_DOWN) {
            onActionDown(e)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            onActionMove(e, orientation)
        }
    }

    private fun onActionDown(e: MotionEvent) {
        initialX = e.x
        initialY = e.y
        // Blocks the parent from the very first event, so the pager cannot start a swipe before
        // the direction is known.
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun onActionMove(
        e: MotionEvent,
        orientation: Int
    ) {
        val dx: Float = e.x - initialX
        val dy: Float = e.y - initialY
        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

        // For a horizontal pager with dx 30 and dy 20, scaledDx is 15 and scaledDy is 20.
        val scaledDx = Math.abs(dx) * if (isVpHorizontal) TOUCH_SLOP_HALF else TOUCH_SLOP_STANDARD
        val scaledDy = Math.abs(dy) * if (isVpHorizontal) TOUCH_SLOP_STANDARD else TOUCH_SLOP_HALF
        // With a slop of 8, a horizontal pager and dx 12, dy 5, the scaled values are 6 and 5.
        // Nothing is decided yet, and the block from ACTION_DOWN stays.
        if (scaledDx > touchSlop || scaledDy > touchSlop) {
            onScrollDetermined(
                isVpHorizontal,
                scaledDy,
                scaledDx,
                orientation,
                dx,
                dy
            )
        }
    }

    private fun onScrollDetermined(
        isVpHorizontal: Boolean,
        scaledDy: Float,
        scaledDx: Float,
        orientation: Int,
        dx: Float,
        dy: Float
    ) {
        // True for a horizontal pager with a mostly vertical gesture, or a vertical pager with a
        // mostly horizontal one. In the example of 15 against 20, the gesture counts as
        // perpendicular.
        if (isVpHorizontal == (scaledDy > scaledDx)) {
            // Gesture is perpendicular, allow all parents to intercept
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            // Gesture is parallel, query child if movement in that direction is possible
            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                // Child can scroll, disallow all parents to intercept
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                // Child cannot scroll, allow all parents to intercept
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    private fun canChildScroll(
        orientation: Int,
        delta: Float
    ): Boolean {
        // The sign is flipped to match View scrolling, where a negative direction means left or
        // up. For example, a finger moving right gives dx +20 and asks canScrollHorizontally(-1).
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientation values. Any other
            // value, or no child, counts as unable to scroll.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> false
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        var v:View? = parent as? View
        // Climbs the ancestors to the first ViewPager2, ending with null when the chain reaches a
        // parent that is not a View.
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v
    }

    /**
     * Only the first child is consulted; any further children are ignored.
     */
    private fun getChild() = if (childCount != 0) getChildAt(0) else null

}
