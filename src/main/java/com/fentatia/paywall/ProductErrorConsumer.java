package com.fentatia.paywall;

import android.util.Log;
import android.view.View;

import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.presentation.PaywallPresenterView;
import com.fentatia.paywall.view.item.PaywallButtonView;

import io.reactivex.functions.Consumer;

/**
 * Handler for product lookup errors of a purchase button.
 * Binds the viewmodel for the button and the presenter view to display the error.
 */
public class ProductErrorConsumer implements Consumer<Throwable> {

    /**
     * Logs under BamPaywallPresenter's class name, the same tag ProductSuccessConsumer uses.
     */
    public static final String TAG = BamPaywallPresenter.class.getName();
    public final PaywallButtonView button;
    public final PaywallPresenterView presenterView;

    public ProductErrorConsumer(final PaywallButtonView button, final PaywallPresenterView presenterView) {
        this.button = button;
        this.presenterView = presenterView;
    }

    /**
     * The button is made visible with error text. Its tag must be a PaywallButton. The failure
     * then goes to onPurchaseButtonFailed and onUIError, which the view forwards to the listener's
     * onPaywallInitializationError.
     */
    @Override public void accept(final Throwable throwable) {
        Log.w(TAG, "Handling button error", throwable);
        button.setText(R.string.paywallErrorButton);
        button.setVisibility(View.VISIBLE);
        presenterView.onPurchaseButtonFailed((PaywallButton) button.getTag());
        presenterView.onUIError(throwable);
    }
}
