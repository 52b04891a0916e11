/*
 * A frame-style container that lays out its children by gravity and lets the user drag the whole
 * view, then animates it either off screen or back to its resting place. Touch events go through
 * onInterceptTouchEvent and onTouchEvent, which record raw screen positions and feed a velocity
 * tracker. Once movement passes the paging touch slop, the state becomes DRAGGING and each move
 * shifts the view along one axis. On release, the fling speed picks a dismiss or a restore
 * animation, both driven by the shared Scroller and ScrollRunnable. When the scroll ends, the
 * runnable either hides the view, removes it from its parent and calls the DismissListener, or
 * snaps it back to the origin and returns to IDLE.
 */
package com.solrotix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * A {@link ViewGroup} that lays out its children like a {@link android.widget.FrameLayout}
 * and can be dismissed by swiping. After a dismissal the listener set with
 * {@link #setDismissListener(DismissListener)} gets
 * {@link com.solrotix.widgets.SwipeToDismissFrameLayout.DismissListener#onDismissed(SwipeToDismissFrameLayout)}
 * invoked.
 */
public class SwipeToDismissFrameLayout extends ViewGroup {

    /**
     * A listener to get notified a dismissal of a {@link SwipeToDismissFrameLayout} instance.
     */
    public interface DismissListener {
        /**
         * Called once a dismiss animation has finished, after the view has been set to GONE and
         * removed from a ViewGroup parent.
         */
        void onDismissed(final SwipeToDismissFrameLayout view);
    }

    /**
     * A gesture starts in IDLE and becomes DRAGGING once movement passes the slop. On release it
     * becomes ANIMATING_DISMISS or ANIMATING_RESTORE until ScrollRunnable finishes, and a finished
     * restore goes back to IDLE.
     */
    public enum State {
        IDLE, ANIMATING_RESTORE, ANIMATING_DISMISS, DRAGGING, DISMISSED
    }

    /**
     * A scroller that is used for animation.
     */
    public final Scroller scroller;

    /**
     * A runnable that runs a scroller.
     */
    public final ScrollRunnable scrollRunnable;

    /**
     * Velocity tracker.
     */
    public VelocityTracker velocityTracker;

    /**
     * A reference to a {@link DismissListener} instance.
     */
    public DismissListener dismissListener;

    /**
     * Previous X.
     */
    public float prevX;

    /**
     * Last X.
     */
    public float lastX;

    /**
     * Touched X when down event is occured.
     */
    public float downX;

    /**
     * X of the content.
     */
    public float contentX;

    /**
     * Touched Y when down event is occured.
     */
    public float downY;

    /**
     * Y of the content.
     */
    public float contentY;

    /**
     * Previous Y.
     */
    public float prevY;

    /**
     * Last Y.
     */
    public float lastY;

    /**
     * An enum of possible state of a {@link SwipeToDismissFrameLayout}.
     */
    public State state;

    /**
     * ScaledPagingTouchSlop.
     */
    public final int touchSlop;

    /**
     * ScaledMaximumFlingVelocity.
     */
    public final int maxFlingVelocity;

    /**
     * ScaledMinimumFlingVelocity.
     */
    public final int minFlingVelocity;

    /**
     * Visible children with a MATCH_PARENT width or height that are measured a second time
     * when this view's size is not exactly specified.
     */
    public final List<View> matchParentChildren = new ArrayList<View>();

    public SwipeToDismissFrameLayout(final Context context) {
        this(context, null);
    }

    public SwipeToDismissFrameLayout(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SwipeToDismissFrameLayout(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        // The decelerating interpolator makes both the dismiss and restore animations start fast
        // and slow down near their end position.
        scroller = new Scroller(context, new DecelerateInterpolator());
        scrollRunnable = new ScrollRunnable();

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // The paging slop is the distance the finger must travel from the down point before a drag
        // starts; see isBeyondSlop.
        touchSlop = viewConfiguration.getScaledPagingTouchSlop();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // Both fling limits are compared with tracker velocities in pixels per second when the
        // finger is lifted.
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();

        state = State.IDLE;
    }

    /**
     * @return The velocity tracker.
     */
    private VelocityTracker getVelTracker() {
        // Obtained lazily on first use and recycled by resetTracking, so each gesture starts with
        // an empty tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.clear();
        }
        return velocityTracker;
    }

    /**
     * Static entry points used by ScrollRunnable to move the content through the private setters.
     */
    public static void applyContentX(final SwipeToDismissFrameLayout view, final float x) {
        view.setContentX(x);
    }

    public static void applyContentY(final SwipeToDismissFrameLayout view, final float y) {
        view.setContentY(y);
    }

    /**
     * Sets the view's left edge to (int) (x - 0.5f), so x is an offset from the parent's origin,
     * not from the current position. For example, x = 30 gives a left of 29, and x = 0 gives 0
     * because the cast truncates toward zero.
     */
    private void setContentX(final float x) {
        contentX = x;
        offsetLeftAndRight((int) (x - 0.5f) - getLeft());

        // Any nonzero offset gives a positive value and turns on a hardware layer; returning to 0
        // turns it off.
        final float normalizedDistance = Math.abs(x) / getWidth();
        updateLayerType(normalizedDistance);
        // The parent is invalidated because offsetting moves this view's pixels within the parent,
        // and the area it uncovers must be redrawn there.
        if (getParent() != null && getParent() instanceof View) {
            final View parent = (View) getParent();
            parent.postInvalidateOnAnimation();
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void setContentY(float y) {
        // While dragging, the view may not move above its resting top, so an upward drag past the
        // origin is ignored. Animations are not in DRAGGING, so they can still set negative
        // values.
        if (state == State.DRAGGING && y < 0.0f) {
            return;
        }

        contentY = y;
        // Same rounding as setContentX, applied to the top edge.
        offsetTopAndBottom((int) (y - 0.5f) - getTop());

        final float normalizedDistance = Math.abs(y) / getHeight();
        updateLayerType(normalizedDistance);
        if (getParent() instanceof View) {
            final View parent = (View) getParent();
            parent.postInvalidateOnAnimation();
        } else {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Scrolls the left edge from its current value to -getWidth(), which places the view fully
     * left of the origin.
     */
    public final void animateDismissToLeft(final float normalizedDistanceX) {
        state = State.ANIMATING_DISMISS;
        final int startX = getLeft();
        final int dx = -startX - getWidth();
        // The duration shrinks as the normalized fling speed grows: 0.5 gives (int) (256 * 0.5) =
        // 128 ms, and 1.0 gives 0.
        scroller.startScroll(startX, 0, dx, 0, (int) (256 * (1.0f - normalizedDistanceX)));
        ViewCompat.postOnAnimation(this, scrollRunnable);
    }

    /**
     * Scrolls the left edge to getWidth(), fully right of the origin, with the same
     * speed-dependent duration as the left dismiss.
     */
    public final void animateDismissToRight(final float normalizedDistanceX) {
        state = State.ANIMATING_DISMISS;
        final int startX = getLeft();
        final int dx = getWidth() - startX;
        scroller.startScroll(startX, 0, dx, 0, (int) (256 * (1.0f - normalizedDistanceX)));
        ViewCompat.postOnAnimation(this, scrollRunnable);
    }

    /**
     * Scrolls both left and top back to 0 over a fixed 256 ms; when it ends, the runnable's
     * default branch sets IDLE.
     */
    public void animateRestore() {
        state = State.ANIMATING_RESTORE;
        final int startX = getLeft();
        final int startY = getTop();
        final int dx = -startX;
        final int dy = -startY;
        scroller.startScroll(startX, startY, dx, dy, 256);
        ViewCompat.postOnAnimation(this, scrollRunnable);
    }

    /**
     * Sets every tracked coordinate to -1 and releases the velocity tracker. Called at the end of
     * each gesture so the next one starts from scratch.
     */
    public final void resetTracking() {
        prevX = -1;
        prevY = -1;
        downX = -1;
        downY = -1;
        lastX = -1;
        lastY = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * @return True when a swipe gesture is determined.
     */
    public final boolean isBeyondSlop() {
        // Straight-line distance from the down point to the latest point, compared with the paging
        // slop; for example, dx 6 and dy 8 give 10.
        return Math.hypot(lastX - downX, lastY - downY) > touchSlop;
    }

    public DismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * @return True if horizontal drag.
     */
    public final boolean isHorizontalDrag() {
        // Compares total displacement since the down event, not the last step, so the chosen axis
        // can change during one drag.
        return Math.abs(lastX - downX) > Math.abs(lastY - downY);
    }

    /**
     * @return True if vertical drag.
     */
    public final boolean isVerticalDrag() {
        // Strictly greater, so equal horizontal and vertical displacements make both this and
        // isHorizontalDrag false.
        return Math.abs(lastY - downY) > Math.abs(lastX - downX);
    }

    /**
     * Keeps a hardware layer only while the view is displaced from its origin. setLayerType is
     * skipped when the type would not change.
     */
    public final void updateLayerType(final float normalizedDistance) {
        final int currentLayerType = getLayerType();
        final int targetLayerType = (normalizedDistance > 0) ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
        if (currentLayerType != targetLayerType) {
            setLayerType(targetLayerType, null);
        }
    }

    /**
     * Records the motion of the MotionEvent.
     *
     * @param motionEvent The motion event.
     */
    public final void recordMotion(final MotionEvent motionEvent) {
        // The old latest point becomes the previous one before the new point is stored, so prevX -
        // lastX is the movement since the last event. Raw screen coordinates are used because this
        // view moves under the finger, which would shift view-relative coordinates.
        prevX = lastX;
        prevY = lastY;
        lastX = motionEvent.getRawX();
        lastY = motionEvent.getRawY();
        getVelTracker().addMovement(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down point is stored here; lastX and lastY keep their values until the
                // first move records motion.
                downX = ev.getRawX();
                downY = ev.getRawY();
                getVelTracker().addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move is recorded, so the slop test and the later drag steps share one
                // history.
                recordMotion(ev);
                if (isBeyondSlop()) {
                    // Returning true takes the gesture from the children; the following events
                    // arrive in onTouchEvent already in DRAGGING. A running animation is
                    // stopped, so it no longer moves the content under the finger.
                    removeCallbacks(scrollRunnable);
                    state = State.DRAGGING;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that ends before passing the slop leaves the state unchanged and only
                // clears tracking.
                resetTracking();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetTracking();
                break;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();

        // Children are placed relative to this view's own bounds, in the area between the
        // paddings.
        final int parentLeft = getPaddingLeft();
        final int parentRight = right - left - getPaddingRight();

        final int parentTop = getPaddingTop();
        final int parentBottom = bottom - top - getPaddingBottom();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                // Children must carry FrameLayout.LayoutParams, otherwise this cast throws
                // ClassCastException.
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                int childLeft;
                int childTop;
                int gravity = lp.gravity;
                // -1 is FrameLayout's unspecified gravity, which falls back to top-left.
                if (gravity == -1) {
                    gravity = Gravity.TOP | Gravity.LEFT;
                }

                final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

                switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                        // Centers the child in the space between the paddings, then shifts it by
                        // the margin difference. For example, space 0..100, width 40, leftMargin
                        // 10 and rightMargin 0 give 30 + 10 = 40.
                        childLeft = parentLeft + (parentRight - parentLeft - width) / 2 +
                                lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        childLeft = parentRight - width - lp.rightMargin;
                        break;
                    case Gravity.LEFT:
                    default:
                        childLeft = parentLeft + lp.leftMargin;
                }

                switch (verticalGravity) {
                    case Gravity.TOP:
                        childTop = parentTop + lp.topMargin;
                        break;
                    case Gravity.CENTER_VERTICAL:
                        childTop = parentTop + (parentBottom - parentTop - height) / 2 +
                                lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = parentBottom - height - lp.bottomMargin;
                        break;
                    // A vertical gravity of none uses the same position as TOP.
                    default:
                        childTop = parentTop + lp.topMargin;
                }

                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int count = getChildCount();

        // When either dimension is not EXACTLY, this view's final size is unknown until all
        // children are measured, so MATCH_PARENT children must be measured again against it.
        final boolean measureMatchParentChildren = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ||
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        // Rebuilt on every pass, so children recorded by an earlier measure are not remeasured.
        matchParentChildren.clear();

        int maxWidth = 0;
        int maxHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                // measureChildWithMargins subtracts margins from the available space and also
                // requires MarginLayoutParams.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                // The largest child extent, including margins, becomes the content size.
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                if (measureMatchParentChildren) {
                    if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
                        matchParentChildren.add(child);
                    }
                }
            }
        }

        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();

        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // resolveSize keeps an EXACTLY size, caps the content size at an AT_MOST limit, and uses
        // it unchanged when UNSPECIFIED.
        final int widthSize = resolveSize(maxWidth, widthMeasureSpec);
        final int heightSize = resolveSize(maxHeight, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);

        final int matchParentChildCount = matchParentChildren.size();
        // The second pass runs only for two or more MATCH_PARENT children; a single one keeps its
        // first measurement.
        if (matchParentChildCount > 1) {
            for (int i = 0; i < matchParentChildCount; i++) {
                final View child = matchParentChildren.get(i);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                final int childWidthMeasureSpec;
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    // For example, a measured width of 300, padding of 8 on each side and margins
                    // of 4 on each side give an exact 276.
                    final int matchWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(matchWidth, MeasureSpec.EXACTLY);
                } else {
                    final int padding = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
                    // A dimension that is not MATCH_PARENT is measured again with the usual spec
                    // rules against this view's original spec.
                    childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, padding, lp.width);
                }

                final int childHeightMeasureSpec;
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    final int matchHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
                    childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(matchHeight, MeasureSpec.EXACTLY);
                } else {
                    final int padding = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
                    childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, padding, lp.height);
                }

                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including DOWN, UP and CANCEL, updates the last point and feeds the
        // velocity tracker before its action is handled.
        recordMotion(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:
                switch (state) {
                    case IDLE:
                    case ANIMATING_RESTORE:
                        // Mirrors the intercept path for events that reach this view directly; a
                        // running restore animation is stopped so the finger takes over.
                        if (isBeyondSlop()) {
                            removeCallbacks(scrollRunnable);
                            state = State.DRAGGING;
                            return true;
                        }
                        break;

                    case DRAGGING:
                        // The axis is chosen again on each move and the other axis is pinned to 0,
                        // so the view moves along only one axis at a time.
                        if (isHorizontalDrag()) {
                            // For example, prevX 100 and lastX 130 give dx = -30, so contentX
                            // grows by 30 and the view follows the finger to the right.
                            final float dx = prevX - lastX;
                            setContentX(contentX - dx);
                            setContentY(0);
                        } else if (isVerticalDrag()) {
                            final float dy = prevY - lastY;
                            setContentY(contentY - dy);
                            setContentX(0);
                        }
                        return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (state) {
                    case DRAGGING:
                        // Velocities are in pixels per second and clamped to maxFlingVelocity, so
                        // the normalized speeds below stay between 0 and 1.
                        getVelTracker().computeCurrentVelocity(1000, maxFlingVelocity);
                        final float xVelocity = getVelTracker().getXVelocity();
                        final float absXVelocity = Math.abs(xVelocity);
                        final float yVelocity = getVelTracker().getYVelocity();
                        final float absYVelocity = Math.abs(yVelocity);
                        // A fling needs the dominant drag axis and a speed above minFlingVelocity;
                        // a slower release falls through to a restore.
                        if (isHorizontalDrag() && absXVelocity > minFlingVelocity) {
                            float normalizedVelocity = absXVelocity / maxFlingVelocity;
                            // Direction comes from total displacement since the down point. The
                            // velocity sign decides only when the finger ends exactly where it
                            // started horizontally.
                            if (downX < lastX) {
                                animateDismissToRight(normalizedVelocity);
                            } else if (downX > lastX) {
                                animateDismissToLeft(normalizedVelocity);
                            } else {
                                if (xVelocity > 0) {
                                    animateDismissToRight(normalizedVelocity);
                                } else {
                                    animateDismissToLeft(normalizedVelocity);
                                }
                            }
                        } else if (isVerticalDrag() && absYVelocity > minFlingVelocity) {
                            float normalizedVelocity = absYVelocity / maxFlingVelocity;
                            // Starts only when the finger ended below the down point or is still
                            // moving down.
                            if (lastY > downY || yVelocity > 0) {
                                state = State.ANIMATING_DISMISS;
                                final int startY = getTop();
                                // The top moves by -getBottom(), so it ends at minus the view's
                                // height; for example, top 200 and height 800 give bottom 1000 and
                                // an end of -800.
                                final int dy = -getBottom();
                                scroller.startScroll(0, startY, 0, dy, (int) (256 * (1.0f - normalizedVelocity)));
                                ViewCompat.postOnAnimation(this, scrollRunnable);
                            }
                        } else {
                            animateRestore();
                        }
                        // Tracking is cleared only after the decision, because the branches above
                        // read downX, lastX and the tracker.
                        resetTracking();
                        return true;
                    case IDLE:
                    case ANIMATING_RESTORE:
                        // intentionally passed.

                    default:
                        // A release outside a drag only clears tracking and leaves any running
                        // animation alone.
                        resetTracking();
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                // CANCEL and any other action code, such as a second pointer going down, send the
                // view back to its origin.
                animateRestore();
                resetTracking();
                break;
        }
        // Cases not handled above defer to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; with null, a finished dismiss notifies no one.
     */
    public void setDismissListener(final DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Drives the Scroller one animation frame at a time. It is posted by the animate methods and
     * removed from the queue when a new drag starts.
     */
    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            // computeScrollOffset updates the current position and returns true while the scroll
            // runs; the runnable reposts itself until it returns false.
            if (scroller.computeScrollOffset()) {
                final float x = scroller.getCurrX();
                final float y = scroller.getCurrY();
                // Both axes are applied on each frame. The axis that an animation does not move
                // stays at its start value, which is 0 for a horizontal or vertical dismiss.
                applyContentX(SwipeToDismissFrameLayout.this, x);
                applyContentY(SwipeToDismissFrameLayout.this, y);
                ViewCompat.postOnAnimation(SwipeToDismissFrameLayout.this, this);
            } else {
                // The state set by the animate methods picks the end action.
                switch (state) {
                    case ANIMATING_DISMISS:
                        // The view is hidden and detached before the listener runs, so the
                        // listener sees it already removed from a ViewGroup parent.
                        setVisibility(GONE);
                        final SwipeToDismissFrameLayout view = SwipeToDismissFrameLayout.this;
                        final ViewParent parent = view.getParent();
                        if (parent != null && parent instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) parent;
                            viewGroup.removeView(view);
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismissed(SwipeToDismissFrameLayout.this);
                        }
                        break;
                    default:
                        // Any other state, normally ANIMATING_RESTORE, snaps the view to exactly
                        // (0, 0) and returns to IDLE.
                        setVisibility(VISIBLE);
                        applyContentX(SwipeToDismissFrameLayout.this, 0.0f);
                        applyContentY(SwipeToDismissFrameLayout.this, 0.0f);
                        state = State.IDLE;
                        break;
                }
            }
        }
    }

}
