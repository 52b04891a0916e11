/*
 * Contract for a paywall presenter that also listens for paywall interactions. It sets up purchase
 * and restore buttons, attempts a passive restore, receives activity results, and has start and
 * stop calls.
 */
package com.fentatia.paywall.presentation;

import android.content.Intent;
import android.view.View;

import com.fentatia.paywall.interaction.PaywallInteractionListener;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.item.PaywallButtonView;

public interface PaywallPresenter extends PaywallInteractionListener {

    String PRICE_LABEL = "[localPrice]";

    void attemptPassiveRestore();

    void setupPurchaseButton(PaywallButtonView paywallButtonView, PaywallButton paywallButton);

    void setupRestoreButton(View restoreButton, PaywallItem item);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void start();

    void stop();

}
