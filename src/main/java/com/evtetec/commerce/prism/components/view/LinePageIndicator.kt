/*
 * Draws a row of line segments under a horizontally scrolling RecyclerView, one per carousel page,
 * and highlights the page scrolling out together with the page coming in. getItemOffsets reserves
 * indicatorViewHeight at the bottom of each item. onDrawOver then draws into that strip: first
 * every segment in the inactive colour, then the active colour over the current position. Scroll
 * progress comes from how far the first visible item has moved past the left edge, eased by an
 * AccelerateDecelerateInterpolator. One Paint is shared by both drawing helpers and reconfigured
 * on every pass.
 */
package com.evtetec.commerce.prism.components.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.libCommerce.R

/**
 * carouselSize is the number of segments drawn. Adapter positions are wrapped onto it with a
 * modulo, so a list with more items than that repeats the indicator.
 */
class LinePageIndicator(private val context: Context, private val carouselSize: Int) :
    RecyclerView.ItemDecoration() {

    private val indicatorViewHeight: Int = context.resources.getDimensionPixelSize(R.dimen.line_page_indicator_view_height)
    private val indicatorStrokeWidth: Float = context.resources.getDimension(R.dimen.line_page_indicator_stroke_width)
    private val indicatorWidth: Float = context.resources.getDimension(R.dimen.line_page_indicator_width)
    private val indicatorPadding: Float = context.resources.getDimension(R.dimen.line_page_indicator_padding)
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    private fun drawHighlights(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int
    ) {
        paint.color = context.getColor(R.color.line_page_indicator_active)
        // Distance from the start of one segment to the start of the next.
        val increment = indicatorWidth + indicatorPadding
        if (progress == 0.0f) {
            val highlightStart = indicatorStartX + increment * highlightPosition
            canvas.drawLine(
                highlightStart,
                indicatorPosY,
                highlightStart + indicatorWidth,
                indicatorPosY,
                paint
            )
        } else {
            val highlightStart = indicatorStartX + increment * highlightPosition
            // With a 20px segment and progress 0.25, partialLength is 5. The current segment is
            // lit from +5 to +20, and the next segment from its start to +5, so the highlight
            // slides one segment to the right as progress goes from 0 to 1.
            val partialLength = indicatorWidth * progress
            // Draw the filled partial line.
            canvas.drawLine(
                highlightStart + partialLength,
                indicatorPosY,
                highlightStart + indicatorWidth,
                indicatorPosY, paint
            )

            // If we're not at the last item draw the highlighted start of the next line.
            if (highlightPosition < itemCount - 1) {
                val highlightEnd = highlightStart + increment
                canvas.drawLine(
                    highlightEnd,
                    indicatorPosY,
                    highlightEnd + partialLength,
                    indicatorPosY,
                    paint
                )
            }
        }
    }

    private fun drawInactiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        paint.color = context.getColor(R.color.line_page_indicator_inactive)
        // We draw one indicator width of line and then one indicator padding of space for every item.
        val unselectedLength = indicatorWidth + indicatorPadding
        var start = indicatorStartX
        // One segment per item, each followed by one padding gap.
        for (i in 0 until itemCount) {
            canvas.drawLine(start, indicatorPosY, start + indicatorWidth, indicatorPosY, paint)
            start += unselectedLength
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The strip at the bottom of each item leaves room to draw the indicator.
        outRect.bottom = indicatorViewHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Paint settings are reapplied on every pass because both helpers share the same Paint and
        // change its colour.
        paint.strokeCap = Paint.Cap.SQUARE
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // For 3 segments of 20px with 8px padding, totalLength is 3·20 + 2·8 = 76px. Math.max
        // keeps the gap count at 0 when carouselSize is 0.
        val totalLength = indicatorWidth * carouselSize + Math.max(0, carouselSize - 1) * indicatorPadding
        // The row is centred horizontally in the RecyclerView.
        val indicatorStartX = (parent.width - totalLength) / 2.0f
        // We place the indicators at the bottom of the list view.
        val indicatorPosY = parent.height - indicatorViewHeight / 2.0f

        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, carouselSize)
        // The RecyclerView must use a LinearLayoutManager. Any other layout manager, or none,
        // makes this cast throw.
        val lm = parent.layoutManager as LinearLayoutManager
        // Determine the width of the space of the first item visible during scrolling
        // to filter the status of the items right until they exit the screen.
        val firstItem = lm.findFirstVisibleItemPosition()
        // A Kotlin remainder keeps the sign of the dividend. NO_POSITION (−1) therefore stays −1
        // and is caught by the check below, while position 7 with 3 pages maps to segment 1.
        // carouselSize must be non-zero, since % 0 throws.
        val highlightPosition = firstItem % carouselSize
        if (highlightPosition != -1) {
            val firstItemView = lm.findViewByPosition(lm.findFirstVisibleItemPosition())
            val itemWidth = firstItemView?.width ?: 0
            val itemLeft = firstItemView?.left ?: 0
            // itemWidth is 0 when the first visible view cannot be found, and then no highlight is
            // drawn.
            if (itemWidth > 0) {
                // left is zero or negative while the item scrolls off, so −left / width runs from
                // 0 to 1. For example, left −30 with width 120 gives 0.25 before easing.
                val progress = interpolator.getInterpolation(
                    itemLeft * -1 / itemWidth.toFloat()
                )
                drawHighlights(canvas, indicatorStartX, indicatorPosY, highlightPosition, progress, carouselSize)
            }
        }
    }
}
