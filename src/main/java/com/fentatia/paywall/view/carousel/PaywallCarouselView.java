/*
 * Carousel widget: bind sizes the view and wraps a PaywallCarouselAdapter in an
 * InfinitePagerAdapter behind a ViewPager. It can also build one indicator view per page and an Rx
 * timer that advances the pager. The view listens to its own pager so onPageSelected can move the
 * selected indicator drawable using real page indices. The indicator row is built but never added
 * to this layout; callers fetch it with getIndicator and place it themselves. The timer is
 * disposed when the view leaves the window and before a new one starts.
 */
package com.fentatia.paywall.view.carousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselIndicator;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PaywallCarouselView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public InfinitePagerAdapter adapter;
    public LinearLayout indicatorLayout;

    /**
     * Real index of the indicator currently drawn as selected, or -1 before any selection.
     */
    public int prevPosition = -1;
    public List<View> indicators;
    /**
     * Drawables swapped onto indicators in onPageSelected; indicatorDefault is taken from the
     * first indicator's own background.
     */
    public Drawable indicatorDefault;
    public Drawable indicatorSelected;

    /**
     * Handle to the running auto-scroll timer, null until one is started.
     */
    public Disposable autoScroller;

    public PaywallCarouselView(Context context) {
        super(context);
        init(context);
    }

    public PaywallCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaywallCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the pager and indicator row without attaching them; bind adds the pager, so nothing
     * shows until bind runs.
     */
    private void init(Context context) {
        viewPager = new ViewPager(context);
        indicatorLayout = new LinearLayout(context);
        indicators = new ArrayList<>();
    }

    public void bind(PaywallCarousel paywallCarousel, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(paywallCarousel.getWidth(), paywallCarousel.getHeight());
        int[] margins = paywallCarousel.getMargins();
        // Margins are read left, top, right, bottom, and the params are LinearLayout params, so
        // they only take effect inside a LinearLayout parent.
        viewParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        setLayoutParams(viewParams);

        if (paywallCarousel.getBackground() != null) {
            paywallCarousel.getBackground().applyDrawable(this, viewHelper);
        }

        List<PaywallItem> carouselItems = paywallCarousel.getContent();
        LayoutParams viewPagerParams = new LayoutParams(paywallCarousel.getWidth(), paywallCarousel.getHeight());
        // The pager is pinned to the top of this RelativeLayout at the carousel's own size.
        viewPagerParams.addRule(ALIGN_PARENT_TOP);
        viewPager.setLayoutParams(viewPagerParams);

        if (paywallCarousel.getBackground() != null) {
            paywallCarousel.getBackground().applyDrawable(this, viewHelper);
        }

        adapter = new InfinitePagerAdapter(new PaywallCarouselAdapter(carouselItems, viewHelper, actionAdapter));
        viewPager.setAdapter(adapter);
        // register this view as a page change listener
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);

        // Indicators are only built for two or more items, since a single page cannot scroll.
        if (paywallCarousel.getIndicator() != null && paywallCarousel.getContent() != null &&
                paywallCarousel.getContent().size() > 1) {
            PaywallCarouselIndicator paywallIndicator = paywallCarousel.getIndicator();
            RelativeLayout.LayoutParams indicatorParams =
                    new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            int[] inset = paywallIndicator.getMargins();
            indicatorParams.setMargins(inset[0], inset[1], inset[2], inset[3]);
            indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            indicatorLayout.setLayoutParams(indicatorParams);

            for (int i = 0; i < carouselItems.size(); i++) {
                indicators.add(viewHelper.createGenericPaywallView(paywallIndicator.getDefaultIndicator()));
                indicatorLayout.addView(indicators.get(i));

            }

            // indicatorSelected stays null unless the selected indicator has a background with a
            // complex drawable; while it is null onPageSelected changes nothing.
            if (indicators.size() > 0) {
                indicatorDefault = indicators.get(0).getBackground();
                if (paywallIndicator.getSelectedIndicator() != null) {
                    PaywallBackground background = paywallIndicator.getSelectedIndicator().getBackground();
                    if (background != null && background.getComplexDrawable() != null) {
                        indicatorSelected = background.asDrawable(viewHelper);
                    }
                }
            }
        }

        // Starting mid-range leaves room to swipe backwards from the first page.
        viewPager.setCurrentItem(adapter.getStartingPosition());

        // autoScroll is an interval in seconds; zero or less disables auto-scrolling.
        if (paywallCarousel.getAutoScroll() > 0) {
            startAutoScroller(paywallCarousel.getAutoScroll());
        }
    }

    private void startAutoScroller(int autoScroll) {

        // Any earlier timer is disposed first so only one interval drives the pager.
        cleanupAutoScroller();

        // start the auto-scroller
        autoScroller = Observable.interval(autoScroll, autoScroll, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long time) throws Exception {
                                   // Runs on the main thread through observeOn and steps one
                                   // virtual page forward with animation; the adapter's modulo
                                   // turns the step past the last real page into page 0.
                                   viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On error the subscription is disposed and auto-scrolling
                                   // stops for good.
                                   cleanupAutoScroller();
                               }
                           });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer drives a detached pager.
        cleanupAutoScroller();
    }

    private void cleanupAutoScroller() {
        if (autoScroller != null && !autoScroller.isDisposed()) {
            autoScroller.dispose();
        }
    }

    public View getIndicator() {
        return indicatorLayout;
    }

    public int getPageCount() {
        // Counts real pages, not the virtual count the pager sees.
        return adapter == null ? 0 : adapter.getRealCount();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // no op
    }

    @Override
    public void onPageSelected(int index) {

        if (indicatorSelected != null) {
            // The virtual index is folded to a real one so it can index the indicators list, which
            // has one entry per real page.
            int position = adapter.getRealPosition(index);

            if (prevPosition > -1) {
                // The previous indicator is reset to the default drawable before the new one is
                // highlighted.
                indicators.get(prevPosition).setBackground(indicatorDefault);
            }

            indicators.get(position).setBackground(indicatorSelected);
            prevPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // no op
    }
}
