/*
 * Builds the purchase summary. The constructor records the navigation method, creates the product
 * and link-account pairs and three flags; the methods then set those flags or add pairs.
 */
package com.solrotix.fantasy.analytics.summary;

import com.solrotix.analytics.TrackingSummaryImpl;
import com.solrotix.analytics.data.NameValuePair;

public class IAPSummaryImpl extends TrackingSummaryImpl implements IAPSummary {
    public IAPSummaryImpl(String toTrack, String navMethod) {
        // Passes "" as the second argument where the article, main and session summaries pass
        // null. navMethod is added as given, with no placeholder for null or empty input.
        super(toTrack, "");
        addPair(new NameValuePair("Nav Method", navMethod));
        createPair(PRODUCT_NAME, DID_LINK_ACCOUNT);
        createFlag(DID_RESTORE_PURCHASE, DID_CONFIRM_PURCHASE, DID_PURCHASE_SUCCESSFULLY);
    }

    @Override
    public void setDidRestorePurchase() {
        setFlag(DID_RESTORE_PURCHASE);
    }

    @Override
    public void setDidConfirmPurchase() {
        setFlag(DID_CONFIRM_PURCHASE);
    }

    @Override
    public void setDidPurchaseSuccessfully() {
        setFlag(DID_PURCHASE_SUCCESSFULLY);
    }

    @Override
    public void setDidLinkAccount(String linkedAccount) {
        addPair(new NameValuePair(DID_LINK_ACCOUNT, linkedAccount));
    }

    @Override
    public void setProductName(String product) {
        addPair(new NameValuePair(PRODUCT_NAME, product));
    }

    @Override
    public void setProducts(String products) {
        addPair(new NameValuePair("&&products", products));
    }
}
