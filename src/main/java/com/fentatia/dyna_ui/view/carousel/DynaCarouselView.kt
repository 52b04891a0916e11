/*
 * Shows a looping, horizontally paged carousel with optional page indicators and timed
 * auto-scroll. bind sizes the view from the carousel model, wraps a DynaCarouselAdapter in an
 * InfinitePagerAdapter, builds one indicator per page and starts an Rx interval. The view listens
 * to its own pager and maps each selected virtual position back to a real page index to swap
 * indicator backgrounds. The auto-scroll subscription is replaced on rebinding and disposed on
 * detach or timer error.
 */
package com.fentatia.dyna_ui.view.carousel

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.fentatia.dyna_ui.R
import com.fentatia.dyna_ui.model.carousel.CarouselModel
import com.fentatia.dyna_ui.view.ViewCreator
import com.fentatia.dyna_ui.view.support.SupportsStringIdTraversal
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DynaCarouselView : RelativeLayout, ViewPager.OnPageChangeListener, SupportsStringIdTraversal.Passthrough {

    lateinit var viewPager: ViewPager
    lateinit var indicatorLayout: LinearLayout
    lateinit var indicators: MutableList<View>
    private var autoScroller: Disposable? = null

    /**
     * Real index of the currently highlighted indicator; -1 means nothing has been highlighted
     * yet, so there is no earlier background to restore.
     */
    private var prevPosition = -1
    var adapter: InfinitePagerAdapter? = null
    var indicatorDefault: Drawable? = null
    var indicatorSelected: Drawable? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        init(context)
    }

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        viewPager = ViewPager(context)
        indicatorLayout = LinearLayout(context)
        indicators = mutableListOf()
    }

    fun bind(paywallCarousel: CarouselModel, viewHelper: ViewCreator) {

        val layoutParams = LinearLayout.LayoutParams(paywallCarousel.width, paywallCarousel.height)
        // Margins are read as left, top, right, bottom, and a null list throws here.
        val marginList = paywallCarousel.margins!!
        layoutParams.setMargins(marginList[0], marginList[1], marginList[2], marginList[3])
        this.layoutParams = layoutParams
        paywallCarousel.background?.applyDrawable(this, viewHelper)
        val items = paywallCarousel.content

        viewPager.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
        paywallCarousel.background?.applyDrawable(this, viewHelper)

        // The infinite adapter is kept in a field because later steps need its starting position
        // and position mapping.
        viewPager.adapter = InfinitePagerAdapter(DynaCarouselAdapter(items, viewHelper)).also { adapter = it }
        viewPager.addOnPageChangeListener(this)
        addView(viewPager)

        // Indicators are built only when there is more than one page.
        if (null != paywallCarousel.indicator && paywallCarousel.content.size > 1) {

            val indicatorModel = paywallCarousel.indicator

            val indicatorParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            indicatorModel?.margins?.let { indicatorParams.setMargins(it[0], it[1], it[2], it[3]) }
            indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            indicatorLayout.layoutParams = indicatorParams

            //  one indicator view per page
            for (i in 0 until items.size) {

                val defaultModel = if (indicatorModel != null) indicatorModel.defaultIndicator else null
                // A missing default indicator model throws here for every page.
                indicators.add(viewHelper.createGenericPaywallView(defaultModel!!))
                indicatorLayout.addView(indicators[i])
            }
            if (indicators.size > 0) {
                // The unselected look is taken from the first indicator's background and reused
                // for every indicator that loses selection.
                indicatorDefault = indicators[0].background
                // Highlighting stays off unless the selected model has a complex drawable;
                // indicatorSelected then stays null and onPageSelected does nothing.
                indicatorModel?.selectedIndicator?.background?.let {
                    if (it.complexDrawable != null) {
                        indicatorSelected = it.asDrawable(viewHelper)
                    }
                }
            }
        }

        // Starts in the middle of the virtual range so both swipe directions have room. With 3
        // pages this is 1073741823, which maps to real page 0.
        viewPager.currentItem = adapter!!.startingPosition

        if (paywallCarousel.autoScroll > 0) {

            val scrollInterval: Long = paywallCarousel.autoScroll.toLong()
            // Disposes any earlier timer so binding again does not leave two timers advancing the
            // same pager.
            if (autoScroller?.isDisposed == false) {
                autoScroller?.dispose()
            }
            // The interval ticks every autoScroll seconds on a computation thread, but ticks are
            // delivered on the main thread because they change the ViewPager.
            autoScroller =
              Observable.interval(scrollInterval, scrollInterval, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { DynaCarouselView.onAutoScrollTick(this@DynaCarouselView, it) },
                { DynaCarouselView.onAutoScrollError(this@DynaCarouselView, it) }
              )
        }

        setTag(R.string.KEY_VIEW_MODEL, paywallCarousel)
    }

    override fun getChildren(): Array<Any> {
        return Array(childCount) { this@DynaCarouselView.getChildAt(it) }
    }

    override fun getStringId(): String? {
        return null
    }

    val indicator: View
        get() = indicatorLayout

    val pageCount: Int
        get() = adapter?.realCount ?: 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        return
    }

    /**
     * Maps the virtual position to a real index, restores the default background on the previously
     * highlighted indicator and applies the selected one. With 3 pages, virtual position
     * 1073741825 highlights indicator 2.
     */
    override fun onPageSelected(position: Int) {
        if (indicatorSelected != null) {
            if (prevPosition > -1) {
                indicators[prevPosition].background = indicatorDefault
            }
            val realPosition = adapter!!.getRealPosition(position)
            indicators[realPosition].background = indicatorSelected
            prevPosition = realPosition
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        return
    }

    /**
     * Stopping the timer on detach keeps ticks from driving a pager that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cleanupAutoScroller()
    }

    private fun cleanupAutoScroller() {
        if (autoScroller == null) {
            return
        }
        if (autoScroller?.isDisposed == false) {
            autoScroller?.dispose()
        }
    }

    companion object {

        private fun advanceAutoScroll(dynaCarouselView: DynaCarouselView, it: Long?) {

            // Moves one virtual position forward with animation. Because the count is effectively
            // unbounded, the last real page is followed by the first.
            val nextItem = dynaCarouselView.viewPager.currentItem + 1
            dynaCarouselView.viewPager.setCurrentItem(nextItem, true)
        }

        private fun cleanupOnAutoScrollError(dynaCarouselView: DynaCarouselView, it: Throwable?) {
            // An error in the interval stream ends auto-scrolling by disposing the subscription.
            dynaCarouselView.cleanupAutoScroller()
        }

        @JvmStatic
        fun onAutoScrollTick(dynaCarouselView: DynaCarouselView, l: Long?) {
            advanceAutoScroll(dynaCarouselView, l)
        }

        @JvmStatic
        fun onAutoScrollError(dynaCarouselView: DynaCarouselView, throwable: Throwable) { return cleanupOnAutoScrollError(dynaCarouselView, throwable) }
    }
}
