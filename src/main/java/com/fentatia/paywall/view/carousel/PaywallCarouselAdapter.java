/*
 * Supplies one pager page per PaywallItem, building each page view through the view helper and
 * handing it the action adapter. The object returned by instantiateItem is the view itself. That
 * is why isViewFromObject compares by identity and destroyItem removes that same view from the
 * container.
 */
package com.fentatia.paywall.view.carousel;

import android.view.View;
import android.view.ViewGroup;

import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class PaywallCarouselAdapter extends PagerAdapter {

    public PaywallViewHelper viewHelper;
    public List<PaywallItem> paywallItems;
    public PaywallActionAdapter actionAdapter;

    public PaywallCarouselAdapter(List<PaywallItem> paywallItems, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {
        this.viewHelper = viewHelper;
        this.paywallItems = paywallItems;
        this.actionAdapter = actionAdapter;
    }

    @Override
    public int getCount() {
        // A null item list counts as empty, giving zero pages.
        return paywallItems != null ? paywallItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PaywallItem paywallItem = paywallItems.get(position);

        View view = viewHelper.createPaywallViewForType(paywallItem, actionAdapter);
        // The item is stored as the view's tag so its model can be read back from the view.
        view.setTag(paywallItem);

        container.addView(view);
        return view;
    }
}
