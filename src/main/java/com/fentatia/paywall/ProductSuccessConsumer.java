/*
 * Handles a successful product lookup for one purchase button. It writes the product's localized
 * price into the button's PaywallButton model, fills the price into the label, makes the button
 * visible and attaches a click listener. On click, that listener asks the PaywallInteractor to buy
 * the product and then tells the PaywallPresenterView, which forwards the click to the paywall
 * listener.
 */
package com.fentatia.paywall;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.calvetra.iap.CalvetraIAPProduct;
import com.fentatia.paywall.interaction.PaywallInteractor;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.presentation.PaywallPresenterView;
import com.fentatia.paywall.view.item.PaywallButtonView;

import io.reactivex.functions.Consumer;

public class ProductSuccessConsumer implements Consumer<CalvetraIAPProduct> {
    public static final String TAG = BamPaywallPresenter.class.getName();
    public final PaywallButtonView button;
    public final PaywallPresenterView presenterView;
    public final PaywallInteractor interactor;

    public ProductSuccessConsumer(final PaywallButtonView button, final PaywallPresenterView presenterView, final PaywallInteractor interactor) {
        this.button = button;
        this.presenterView = presenterView;
        this.interactor = interactor;
    }

    @Override
    public void accept(final CalvetraIAPProduct product) {
        // The button's tag must be its PaywallButton model; any other type throws
        // ClassCastException.
        PaywallButton viewModel = (PaywallButton) button.getTag();
        viewModel.setLocalPrice(product.getLocalisedPrice());
        // Every "[localPrice]" token is replaced before HTML parsing; for example, "Only
        // [localPrice]/month" with a localized price of "$4.99" becomes "Only $4.99/month".
        button.setText(Html.fromHtml(viewModel.getText().replace("[localPrice]", product.getLocalisedPrice())));

        if (button.getVisibility() != View.VISIBLE) {
            button.setVisibility(View.VISIBLE);
        }

        Log.d(TAG, "SETTING CLICK LISTENER ON PURCHASE BUTTON");
        // Replaces any earlier click listener, so a later product emission binds clicks to the
        // newest product.
        button.setOnClickListener(new PurchaseClickListener((PaywallButton) button.getTag(), product, presenterView, interactor));
    }

    public static class PurchaseClickListener implements View.OnClickListener {
        public final PaywallButton viewModel;
        public final CalvetraIAPProduct product;
        public final PaywallPresenterView presenterView;
        public final PaywallInteractor interactor;

        private PurchaseClickListener(final PaywallButton viewModel, final CalvetraIAPProduct product, final PaywallPresenterView presenterView, final PaywallInteractor interactor) {
            this.viewModel = viewModel;
            this.product = product;
            this.presenterView = presenterView;
            this.interactor = interactor;
        }

        @Override public void onClick(final View v) {
            Log.d(TAG, "PURCHASE BUTTON CLICKED");
            // The presenter view is notified only after interactor.purchase has returned, so
            // purchaseClicked reaches the listener after the purchase request is made.
            interactor.purchase(product);
            presenterView.onPurchaseButtonClicked(viewModel);
        }
    }
}
