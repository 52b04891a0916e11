/*
 * Callback surface that a paywall presenter uses to reach its screen. The screen supplies the
 * views and listeners it owns: background, image, overlay, content container, and focus and click
 * listeners. It takes built views for the background carousel and the main and bottom areas. It
 * also receives results: products keyed by string, purchase success, cancel or error, restore and
 * redemption outcomes carrying an access status, and UI or internal errors.
 */
package com.fentatia.paywall.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.carousel.PaywallCarouselView;
import com.jalnovo.sdk.purchase.AccessStatus;

import java.util.List;
import java.util.Map;

public interface PaywallPresenterView {
    void addBackgroundCarousel(PaywallCarouselView paywallCarouselView);

    void addMainContentViews(List<View> list);

    void addBottomContentView(List<View> list);

    ImageView getBackgroundImageView();

    View getBackgroundOverlay();

    View getBackgroundView();

    View.OnFocusChangeListener getChildFocusChangeListener();

    ViewGroup getContentContainer();

    View.OnClickListener getDefaultClickListener();

    View.OnClickListener getHrefClickListener();

    void onInternalError(String str);

    /**
     * Products arrive together as one map keyed by string, rather than through one call per
     * product.
     */
    void onProductsReceived(Map<String, CalvetraIAPProduct> map);

    void onPurchaseButtonClicked(PaywallButton paywallButton);

    void onPurchaseButtonFailed(PaywallButton paywallButton);

    void onPurchaseCancelled();

    void onPurchaseError(CalvetraIAPResult calvetraIAPResult);

    void onPurchaseSuccess(CalvetraIAPPurchase calvetraIAPPurchase);

    void onPurchasesRedeemed(AccessStatus accessStatus);

    void onPurchasesRestored(AccessStatus accessStatus);

    void onRedepmtionError(String str);

    void onRestoreButtonClicked(PaywallItem paywallItem);

    void onRestoreError(String str);

    void onUIError(Throwable th);

    void onUIUpdateComplete();

    void prepareForUIUpdate();
}
