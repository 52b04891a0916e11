/*
 * Draws one short horizontal line per carousel page beneath the pages, lighting up the current
 * page. getItemOffsets reserves a strip under each item. onDrawOver centres the row in that strip,
 * paints every line in the inactive colour, then finds the first visible page and how far it has
 * scrolled left, which drawHighlights turns into a highlight sliding to the next line. One Paint
 * is reused, with its colour set before each pass.
 */
package com.evtetec.commerce.screen.view.items.screencarousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.libCommerce.R

internal class LinePageIndicator(
    private val context: Context,
    private val carouselSize: Int) : RecyclerView.ItemDecoration() {

    private val indicatorViewHeight =
        context.resources.getDimensionPixelSize(R.dimen.line_page_indicator_view_height)
    private val indicatorStrokeWidth =
        context.resources.getDimension(R.dimen.line_page_indicator_stroke_width)
    private val indicatorWidth =
        context.resources.getDimension(R.dimen.line_page_indicator_width)
    private val indicatorPadding =
        context.resources.getDimension(R.dimen.line_page_indicator_padding)

    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, so the carousel keeps an empty strip of this height
        // under its pages for the lines.
        outRect.bottom = indicatorViewHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        paint.strokeCap = Paint.Cap.SQUARE
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true

        // The lines plus the gaps between them, e.g. 3 pages, width 20, padding 8: 3*20 + 2*8 =
        // 76.
        val indicatorTotalWidth = (indicatorWidth * carouselSize) + (Math.max(0, carouselSize - 1) * indicatorPadding)
        // This centres the row: in a 300 px wide carousel that 76 px row starts at 112.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2.0f
        val indicatorPosY = parent.height - indicatorViewHeight / 2.0f

        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, carouselSize)

        // Find active page (the first visible one)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()

        // Modulo out artificial position (see ScreenCarouselViewHolder)
        val activeIndex = position % carouselSize

        // NO_POSITION is -1 and Kotlin's % keeps the dividend's sign, so with more than one page
        // an empty layout still reaches this check as -1.
        if (activeIndex == RecyclerView.NO_POSITION) {
            return
        }

        // Find offset of active page (if the user is scrolling, this will be non-zero)
        val activeChild = layoutManager.findViewByPosition(position)
        val left = activeChild?.left ?: 0
        val width = activeChild?.width ?: 0

        // This is the eased fraction of the first page scrolled off to the left: width 400 and
        // left -100 give 0.25, which the interpolator maps to about 0.15. With no laid-out child
        // there is no highlight.
        val progress = if (width > 0) interpolator.getInterpolation(left * -1 / width.toFloat()) else return

        drawHighlights(canvas, indicatorStartX, indicatorPosY, activeIndex, progress, carouselSize)
    }

    private fun drawInactiveIndicators(canvas: Canvas,
                                       indicatorStartX: Float,
                                       indicatorPosY: Float,
                                       itemCount: Int) {
        paint.color = ContextCompat.getColor(context, R.color.line_page_indicator_inactive)

        // width of item indicator including padding
        val itemWidth = indicatorWidth + indicatorPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            canvas.drawLine(start, indicatorPosY, start + indicatorWidth, indicatorPosY, paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(canvas: Canvas,
                               indicatorStartX: Float,
                               indicatorPosY: Float,
                               highlightPosition: Int,
                               progress: Float,
                               itemCount: Int) {
        paint.color = ContextCompat.getColor(context, R.color.line_page_indicator_active)

        // width of item indicator including padding
        val itemWidth = indicatorWidth + indicatorPadding

        // Zero progress means the first visible page sits flush, so its whole line is lit.
        if (progress == 0.0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + (itemWidth * highlightPosition)
            canvas.drawLine(highlightStart,
                indicatorPosY,
                highlightStart + indicatorWidth,
                indicatorPosY,
                paint
            )
        } else {
            // While scrolling, the lit length is split: with width 20 and progress 0.25 the active
            // line keeps its right 15 px and the next line gets its left 5 px, so the total stays
            // one line width.
            var highlightStart = indicatorStartX + (itemWidth * highlightPosition)

            // calculate partial highlight
            val partialLength = indicatorWidth * progress

            // draw the cut off highlight
            canvas.drawLine(highlightStart + partialLength,
                indicatorPosY,
                highlightStart + indicatorWidth,
                indicatorPosY,
                paint
            )

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // The last line has nothing to its right, so only its shrinking part is drawn
                // there.
                highlightStart = indicatorStartX + (itemWidth * (highlightPosition + 1))
                canvas.drawLine(highlightStart,
                    indicatorPosY,
                    highlightStart + partialLength,
                    indicatorPosY,
                    paint
                )
            }
        }
    }
}
