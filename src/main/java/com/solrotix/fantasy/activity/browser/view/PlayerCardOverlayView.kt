package com.solrotix.fantasy.activity.browser.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Draws an already blurred background with a dark overlay on top and punches out a cutout for the player card.
 * Nothing is drawn until both [backgroundBitmap] and [cutoutPath] are set.
 */
@Instrumented
class PlayerCardOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /** Already blurred background having the same dimensions as this view */
    var backgroundBitmap: Bitmap? = null
    var overlayBounds: RectF? = null
    var cutoutPath: Path? = null

    /** The corner radii of the top-left, top-right, bottom-right, and bottom-left corners */
    var cornerRadii = FloatArray(8)

    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * CLEAR zeroes the pixels under the path, which needs the separate layer saved in onDraw to
     * punch through only this view's drawing.
     */
    val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The CC alpha byte is 204 of 255, about 0.8 opacity, so the blurred background shows
        // faintly through.
        color = Color.parseColor("#CC000000") /* Alpha 0.8 hex */
        style = Paint.Style.FILL
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both inputs are required, so the view stays blank until each has been set; a missing one
        // skips drawing instead of drawing a partial frame.
        val backgroundBitmap = backgroundBitmap ?: return
        val cutoutPath = cutoutPath ?: return

        // Setting up off screen buffer for PorterDuff.Mode.CLEAR to work as expected.
        canvas.saveLayer(null, null)

        // Drawing blurred background bitmap
        canvas.drawBitmap(backgroundBitmap, null, Rect(0, 0, width, height), bitmapPaint)

        // Drawing dark overlay rect on top of blurred background bitmap
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // Drawing "cut out" of dark overlay rect
        canvas.drawPath(cutoutPath, clearPaint)
        // Restoring composites the layer, cutout included, onto the canvas; it must follow every
        // draw into the layer.
        canvas.restore()
    }

    /**
     * Consumes touches outside the player card and tries to close on [MotionEvent.ACTION_UP]
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // A touch counts as inside the card only when overlayBounds is set and contains the point;
        // with no bounds every touch is treated as outside.
        val consume = overlayBounds?.contains(event.x, event.y) == true

        return when (event.action) {
            // Claiming the down event outside the card is what lets this view receive the matching
            // ACTION_UP; touches inside return false and pass through to the card.
            MotionEvent.ACTION_DOWN -> !consume // Touches outside card don't bubble up to JS
            MotionEvent.ACTION_UP -> {
                // Returning false here leaves the release to the card underneath, so the overlay
                // does not close.
                if (consume) false // Card not closed yet
                else {
                    performClick() // Closing card
                    true
                }
            }
            else -> super.onTouchEvent(event)
        }
    }
}
