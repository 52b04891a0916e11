/*
 * Screen contract the presenter drives: loading toggles, the fetched list, the temp-access message
 * and the fetch error state.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions;

import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionItemModel;

import java.util.List;

public interface SubscriptionsView {
    void showLoading();
    void hideLoading();
    void updateSubscriptions(List<SubscriptionItemModel> subscriptions);
    void showTempAccessMessage();
    void errorFetchingSubscriptions();
}
