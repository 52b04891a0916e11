/*
 * Builds the paywall summary. The constructor stores the navigation method and previous screen as
 * given and creates the three attempt flags; later calls either set a flag or add a product pair.
 */
package com.solrotix.fantasy.analytics.summary;

import androidx.annotation.NonNull;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;

public class PaywallSummaryImpl extends TrackingSummaryImpl implements PaywallSummary {
    /**
     * Neither navMethod nor previousScreen is checked for null or empty, so whatever the caller
     * passes is added as the pair value.
     */
    public PaywallSummaryImpl(String toTrack, String navMethod, String previousScreen) {
        super(toTrack, "");
        addPair(new NameValuePair("Nav Method", navMethod));
        addPair(new NameValuePair(PREVIOUS_SCREEN, previousScreen));
        createFlag(DID_ATTEMPT_ONE_ID_LOGIN, DID_ATTEMPT_PURCHASE, DID_ATTEMPT_RESTORE);
    }

    @Override
    public void setDidAttemptPurchase() {
        setFlag(DID_ATTEMPT_PURCHASE);
    }

    @Override
    public void setDidAttemptRestore() {
        setFlag(DID_ATTEMPT_RESTORE);
    }

    @Override
    public void setDidAttemptOneIdLogin() {
        setFlag(DID_ATTEMPT_ONE_ID_LOGIN);
    }

    @Override
    public void setProductName(@NonNull String productName) {
        addPair(new NameValuePair(PAYWALL_SUMMARY_PRODUCTS, productName));
    }

    @Override
    public void setProducts(String products) {
        addPair(new NameValuePair(PAYWALL_PRODUCTS, products));
    }

}
