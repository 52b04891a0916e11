/*
 * Hook that PaywallViewHelper calls to attach an item's action to its view.
 */
package com.fentatia.paywall.view;

import android.view.View;

import com.fentatia.paywall.model.item.PaywallItem;

public interface PaywallActionAdapter {
    void attachAction(View view, PaywallItem paywallItem);
}
