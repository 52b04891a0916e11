/*
 * A horizontal seek bar View that holds an integer range min..max, a primary and a secondary
 * progress, and a floor for progress (progressStartOffset), and shows them through a track
 * drawable and a thumb drawable. Every setter clamps its value and then calls
 * updateProgressDisplay, which turns progress into a fraction of the range, sets the level of the
 * matching LayerDrawable layer and moves the thumb horizontally. Touch events go through
 * seekToTouch, which maps the finger's x within the padded width to a fraction and then to
 * progress via setProgressFromUser. onSizeChanged centres the track and thumb vertically and
 * expects a thumb to have been set by then.
 */
package com.jalvivik.seekbar

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class SeekBarView(context: Context) : View(context),
    SeekBarControl {
    private var seekStartDrawable: Drawable? = null
    private var min: Int = 0
    private var max: Int = 100
    private var progress: Int = 0
    private var secondaryProgress: Int = 0
    /**
     * Lower bound for progress in addition to min, kept within [min, max]; setProgress never goes
     * below it.
     */
    private var progressStartOffset: Int = 0
    private var progressDrawable: Drawable? = null
    private var thumb: Drawable? = null
    /**
     * Half the thumb width by default (set in setThumb). positionThumb uses it to widen the
     * thumb's travel, and ACTION_DOWN uses it as the pixel tolerance for grabbing the thumb.
     */
    private var thumbOffset: Int = 0
    /**
     * Fraction of the range between the thumb and the finger at ACTION_DOWN, added to every later
     * touch so the thumb does not jump when grabbed off-centre.
     */
    private var touchOffset: Float = 0f
    /**
     * Separate mutable copy of the progress drawable built from its constant state; it is null
     * when the drawable has no constant state.
     */
    private var mutatedProgressDrawable: Drawable? = null
    /**
     * Only ever grows, to the progress drawable's minimum height. onMeasure and onSizeChanged use
     * it as the track height.
     */
    private var minimumTrackHeight: Int = 0
    private var systemGestureExclusionRects: List<Rect>? = null
    private var isDragging: Boolean = false
    /**
     * While true and a drag is in progress, updateProgressDisplay leaves the track layers alone
     * and moves only the thumb.
     */
    private var detachedThumbWhenDragging: Boolean = false
    private var hideMarkers: Boolean = false
    private var hideThumbOnMarkers: Boolean = false
    override fun setMax(max: Int) {
        // max may not fall below min, e.g. with min 10, setMax(5) stores 10. Progress is then
        // pulled down into the new range.
        val value = max.coerceAtLeast(min)
        if (value != this.max) {
            this.max = value
            postInvalidate()
            setProgress(progress.coerceAtMost(value))
            // Runs even when progress did not change, because the same progress maps to a
            // different fraction once the range changes.
            updateProgressDisplay(android.R.id.progress, progress, true)
        }
    }

    override fun getMax(): Int = max

    /**
     * Mirror of setMax: min is capped at max and progress is raised to the new min if needed.
     */
    fun setMin(min: Int) {
        val value = min.coerceAtMost(max)
        if (value != this.min) {
            this.min = value
            postInvalidate()
            setProgress(progress.coerceAtLeast(value))
            updateProgressDisplay(android.R.id.progress, progress, true)
        }
    }

    fun getMin(): Int = min

    override fun setProgress(progress: Int) {
        // The lower bound is the larger of min and progressStartOffset, capped at max. With min 0,
        // max 100 and offset 20, setProgress(5) stores 20 and setProgress(150) stores 100.
        val value = progress.coerceIn(min.coerceAtLeast(progressStartOffset).coerceAtMost(max), max)
        if (value != this.progress) {
            this.progress = value
            updateProgressDisplay(android.R.id.progress, value, true)
        }
    }

    override fun getProgress(): Int = progress

    /**
     * Clamped only to [min, max]; progressStartOffset does not limit secondary progress.
     */
    override fun setSecondaryProgress(secondaryProgress: Int) {
        val value = secondaryProgress.coerceIn(min, max)
        if (value != this.secondaryProgress) {
            this.secondaryProgress = value
            updateProgressDisplay(android.R.id.secondaryProgress, value, animate = false)
        }
    }

    fun getSecondaryProgress(): Int = secondaryProgress
    override fun getView(): View = this

    fun getDetachedThumbWhenDragging(): Boolean = detachedThumbWhenDragging

    fun setDetachedThumbWhenDragging(detached: Boolean) {
        detachedThumbWhenDragging = detached
    }

    fun getHideMarkers(): Boolean = hideMarkers

    fun setHideMarkers(hide: Boolean) {
        hideMarkers = hide
        invalidate()
    }

    fun getHideThumbOnMarkers(): Boolean = hideThumbOnMarkers

    fun setHideThumbOnMarkers(hide: Boolean) {
        hideThumbOnMarkers = hide
        invalidate()
    }

    fun getSeekStartDrawable(): Drawable? = seekStartDrawable

    fun setSeekStartDrawable(drawable: Drawable?) {
        seekStartDrawable = drawable
    }

    fun setThumbOffset(offset: Int) {
        thumbOffset = offset
        invalidate()
    }

    fun getThumbOffset(): Int = thumbOffset

    /**
     * The offset is clamped to [min, max], and current progress is raised to it so the floor holds
     * at once.
     */
    fun setProgressStartOffset(offset: Int) {
        val value = offset.coerceIn(min, max)
        if (value != progressStartOffset) {
            progressStartOffset = value
            setProgress(progress.coerceAtLeast(value))
            updateProgressDisplay(android.R.id.progress, progress, true)
        }
    }

    fun getProgressStartOffset(): Int = progressStartOffset

    /**
     * No effect if the same drawable is passed again. Inside apply, state, minimumHeight and
     * layout direction refer to the new drawable, while drawableState and requestLayout refer to
     * this view.
     */
    fun setProgressDrawable(drawable: Drawable) {
        drawable.apply {
            if (this != progressDrawable) {
                progressDrawable = this
                mutatedProgressDrawable = this.constantState?.newDrawable()?.mutate()
                setLayoutDirection(this@SeekBarView.layoutDirection)
                if (isStateful) {
                    state = drawableState
                }
                // Grows the track height to the drawable's minimum and asks for a new layout,
                // since onMeasure depends on it.
                if (minimumTrackHeight < minimumHeight) {
                    minimumTrackHeight = minimumHeight
                    requestLayout()
                }
                postInvalidate()
                val trackWidth = getAvailableWidth()
                val trackHeight = getAvailableHeight()
                // Provisional bounds covering the content area; onSizeChanged replaces the
                // progress drawable's bounds with the centred track.
                progressDrawable?.setBounds(0, 0, trackWidth, trackHeight)
                mutatedProgressDrawable?.setBounds(0, 0, trackWidth, trackHeight)
                updateDrawableState(progressDrawable)
                updateProgressDisplay(android.R.id.progress, progress, false)
                updateProgressDisplay(android.R.id.secondaryProgress, secondaryProgress, false)
            }
        }
    }

    fun getProgressDrawable(): Drawable? = progressDrawable

    fun setThumb(drawable: Drawable) {
        drawable.apply {
            // Relayout is only considered when an existing thumb is swapped for a different one;
            // the first thumb does not trigger it.
            val updateBounds = thumb != null && this != thumb
            thumb?.callback = null
            this.callback = this@SeekBarView
            if (canResolveLayoutDirection()) {
                setLayoutDirection(this@SeekBarView.layoutDirection)
            }
            // Resets any custom thumbOffset to half the new thumb's width.
            thumbOffset = intrinsicWidth / 2
            if (updateBounds) {
                // Only a change in intrinsic size affects measurement, so same-sized thumbs skip
                // requestLayout.
                if (thumb == null || intrinsicWidth != (thumb?.intrinsicWidth ?: 0) || intrinsicHeight != (thumb?.intrinsicHeight ?: 0)) {
                    requestLayout()
                }
            }
            thumb = this
        }
    }

    override fun getThumb(): Drawable? = thumb

    private fun getAvailableWidth(): Int =
        width - paddingRight - paddingLeft

    private fun getAvailableHeight(): Int =
        height - paddingTop - paddingBottom

    private fun getRange(): Int =
        max - min

    /**
     * Fraction of the range covered by progress, e.g. min 0, max 200, progress 50 gives 0.25; a
     * zero range gives 0.
     */
    private fun getScale(): Float =
        if (getRange() > 0) (progress - min).toFloat() / getRange() else 0f

    /**
     * Clamped to [min, max] here; setProgress then applies the progressStartOffset floor.
     */
    private fun setProgressFromUser(progress: Int) {
        val value = progress.coerceIn(min, max)
        if (value != this.progress) {
            setProgress(value)
            updateProgressDisplay(android.R.id.progress, progress, true)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        progressDrawable?.setHotspot(x, y)
        thumb?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateDrawableState(progressDrawable)
        updateDrawableState(thumb)
    }

    /**
     * setState returns true only when the drawable's look changed, so only then is a redraw
     * requested.
     */
    private fun updateDrawableState(drawable: Drawable?) {
        drawable?.takeIf { it.isStateful }?.let { stateful ->
            if (stateful.setState(drawableState)) {
                invalidateDrawable(stateful)
            }
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        progressDrawable?.jumpToCurrentState()
        thumb?.jumpToCurrentState()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (isEnabled) {
            // While enabled, these four keys are reported as handled without going to super; other
            // keys and a disabled view fall through.
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> true

                else -> super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Height is the track height (minimumTrackHeight capped by the drawable's intrinsic height, at
     * least 0) raised to the thumb height. For example, minimum 4, intrinsic 2 and thumb 24 give
     * 24. An intrinsic height of -1 gives 0 before the thumb is considered. Padding is added
     * before resolving against the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var trackWidth = 0
        var trackHeight = 0
        val thumbHeight = thumb?.intrinsicHeight ?: 0
        progressDrawable?.apply {
            trackWidth = 0.coerceAtLeast(0.coerceAtMost(intrinsicWidth))
            trackHeight = minimumTrackHeight.coerceAtMost(intrinsicHeight).coerceAtLeast(0)
                .coerceAtLeast(thumbHeight)
        }
        setMeasuredDimension(
            resolveSizeAndState(paddingLeft + paddingRight + trackWidth, widthMeasureSpec, 0),
            resolveSizeAndState(paddingTop + paddingBottom + trackHeight, heightMeasureSpec, 0)
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        val availableHeight = getAvailableHeight()
        val trackHeight = minimumTrackHeight.coerceAtMost(availableHeight)
        // Requires a thumb: the !! throws if setThumb was never called before the first layout.
        val thumbHeight = thumb!!.intrinsicHeight
        val trackTop: Int
        val thumbTop: Int
        // The taller of thumb and track is centred, and the shorter one is centred inside it. With
        // available height 40, track 4 and thumb 24: thumbTop = (40-24)/2 = 8 and trackTop = 8 +
        // (24-4)/2 = 18.
        if (thumbHeight > trackHeight) {
            thumbTop = (availableHeight - thumbHeight) / 2
            trackTop = thumbTop + (thumbHeight - trackHeight) / 2
        } else {
            trackTop = (availableHeight - trackHeight) / 2
            thumbTop = trackTop + (trackHeight - thumbHeight) / 2
        }
        progressDrawable?.setBounds(0, trackTop, getAvailableWidth(), trackTop + trackHeight)
        positionThumb(getScale(), thumbTop)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view returns false so the event can go to other handlers; while enabled,
        // every action except a cancel during a drag counts as handled.
        if (isEnabled) {
            var handled = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (getAvailableWidth() > 0 && getRange() > 0) {
                        // Current fraction minus the touch fraction. With width 200, range 100,
                        // progress 50 and a touch 90px into the content, 0.5 - 0.45 = 0.05.
                        touchOffset = (progress - min).toFloat() / getRange() - (event.x - paddingLeft) / getAvailableWidth()
                    } else {
                        touchOffset = 0f
                    }
                    // Kept only if the finger is within thumbOffset pixels of the thumb (0.05 ×
                    // 200 = 10px is kept when thumbOffset is 12); otherwise it is reset and the
                    // thumb jumps to the finger on the next move.
                    if ((touchOffset * getAvailableWidth()).absoluteValue > thumbOffset) {
                        touchOffset = 0f
                    }
                    isPressed = true
                    invalidate()
                    isDragging = true
                    handled = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        seekToTouch(event)
                    } else {
                        val dx = event.x - 0f
                        if (abs(dx) > 0) {
                            isPressed = true
                            invalidate()
                            isDragging = true
                        }
                    }
                    handled = true
                }

                MotionEvent.ACTION_UP -> {
                    if (isDragging) {
                        seekToTouch(event)
                    }
                    isDragging = false
                    isPressed = false
                    // In detached mode the track layers were frozen during the drag, so they are
                    // brought up to date on release.
                    if (getDetachedThumbWhenDragging()) {
                        updateProgressDisplay(android.R.id.progress, progress, true)
                    }
                    invalidate()
                    handled = true
                }

                // A cancel during a drag ends the drag without a final seek and leaves handled
                // false.
                MotionEvent.ACTION_CANCEL -> {
                    if (!isDragging) {
                        invalidate()
                        handled = true
                    } else {
                        isDragging = false
                        if (getDetachedThumbWhenDragging()) {
                            updateProgressDisplay(android.R.id.progress, progress, true)
                        }
                    }
                }

                else -> handled = true
            }
            return handled
        } else {
            return false
        }
    }

    // A thumbTop of Int.MIN_VALUE keeps the thumb's current vertical bounds.
    private fun positionThumb(scale: Float, thumbTop: Int) {
        // Inside apply, intrinsic sizes and bounds belong to the thumb, while background and
        // padding belong to the view.
        thumb?.apply {
            val availableWidth = getAvailableWidth()
            var top: Int
            val thumbLeft = intrinsicWidth
            val thumbHeight = intrinsicHeight
            // right is the thumb's left x in content coordinates: scale × (width - thumb width + 2
            // × thumbOffset), rounded. With width 200, thumb 24, offset 12 and scale 0.5, that is
            // 100, so the bounds span 100..124.
            val right = (scale * (availableWidth - thumbLeft + thumbOffset * 2) + 0.5f).toInt()
            var bottom: Int
            if (thumbTop == Int.MIN_VALUE) {
                val bounds = bounds
                top = bounds.top
                bottom = bounds.bottom
            } else {
                top = thumbTop
                bottom = thumbTop + thumbHeight
            }
            val left = right + thumbLeft
            background?.apply {
                // Hotspot bounds are moved into view coordinates by adding paddingLeft minus
                // thumbOffset, and paddingTop vertically.
                setHotspotBounds(right + (paddingLeft - thumbOffset), top + paddingTop, left + (paddingLeft - thumbOffset), bottom + paddingTop)
            }
            setBounds(right, top, left, bottom)
        }
    }

    private fun seekToTouch(event: MotionEvent) {
        val x = event.x.roundToInt()
        val y = event.y.roundToInt()
        // seekStart is the floor's pixel position: with min 0, max 100, offset 20 and width 200 it
        // is 40.
        val seekStart = (((progressStartOffset - min).toFloat() / getRange()) * getAvailableWidth()).toInt()
        // A touch left of the floor maps to the floor's fraction plus touchOffset; outside the
        // padded track it snaps to 0 or 1; otherwise it is touchOffset plus the fraction of the
        // content width.
        val scale = if (progressStartOffset > 0 && x < paddingLeft + seekStart) {
            touchOffset + (seekStart.toFloat() / getAvailableWidth())
        } else if (x < paddingLeft) {
            0f
        } else if (x > width - paddingRight) {
            1f
        } else {
            if (getAvailableWidth() > 0) {
                touchOffset + (x.toFloat() - paddingLeft) / getAvailableWidth()
            } else {
                0f
            }
        }
        // scale can go slightly past 0..1 because of touchOffset, and setProgressFromUser clamps
        // the rounded result.
        val progress = min + scale * getRange()
        background?.setHotspot(x.toFloat(), y.toFloat())
        setProgressFromUser(progress.roundToInt())
    }

    /**
     * Lets the thumb and progress drawables, whose callback is this view, invalidate and schedule
     * through it.
     */
    override fun verifyDrawable(who: Drawable): Boolean =
        who == thumb || who == progressDrawable || super.verifyDrawable(who)

    private fun updateProgressDisplay(id: Int, progress: Int, animate: Boolean) {
        // Progress becomes a level from 0 to 10000 on the layer with the given id, e.g. a fraction
        // of 0.25 gives level 2500.
        var scale = if (getRange() > 0) (progress - min).toFloat() / getRange() else 0.0f
        // Skipped while dragging in detached mode; ACTION_UP and ACTION_CANCEL make up for it.
        if (!getDetachedThumbWhenDragging() || !isDragging) {
            val drawable = progressDrawable as? LayerDrawable
            // If the progress drawable is not a LayerDrawable or lacks the layer, the view is only
            // invalidated.
            drawable?.findDrawableByLayerId(id)?.let {
                it.level = (scale * 10000).toInt()
            } ?: invalidate()
        }
        // Only primary progress moves the thumb, which keeps its current vertical bounds.
        if (id == android.R.id.progress) {
            positionThumb(scale, Int.MIN_VALUE)
            invalidate()
        }
    }

    /**
     * Passes the rects to the platform (API 29 and up) and keeps the list in
     * systemGestureExclusionRects.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    override fun setSystemGestureExclusionRects(rects: MutableList<Rect>) {
        super.setSystemGestureExclusionRects(rects)
        systemGestureExclusionRects = rects
    }

    override fun addFocusChangeListener(listener: View.OnFocusChangeListener): Unit =
        TODO("Not yet implemented")
    override fun addDecorator(decorator: SeekBarDecorator): Unit = TODO("Not yet implemented")
    override fun addSeekBarListener(listener: SeekBarListener?): Unit = TODO("Not yet implemented")
    override fun removeSeekBarListener(listener: SeekBarListener?): Unit = TODO("Not yet implemented")
    fun getSnapBackToSeekStart(): Boolean
    { return false  }
    fun setSnapBackToSeekStart(snapToStart: Boolean) {  }
    override fun removeDecorator(decorator: SeekBarDecorator): Unit = TODO("Not yet implemented")
    override fun removeFocusChangeListener(listener: View.OnFocusChangeListener): Unit = TODO("Not yet implemented")
}
