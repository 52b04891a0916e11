/*
 * Loads the user's subscriptions and reports the outcome to a SubscriptionsView. At construction
 * it gets the entitlement manager and parses the paywall display config JSON into a map from name
 * to display model. start then does one of three things: it shows the temp-access message, reports
 * an error when that map is empty, or fetches subscriptions, maps them with the config and
 * delivers them on the main thread. stop disposes the running fetch so no callbacks reach the view
 * afterwards.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions;

import android.support.annotation.NonNull;

import com.fentatia.sdk4.subscription.Subscription;
import com.crashlytics.android.Crashlytics;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionDisplayModel;
import com.solrotix.fantasy.inapppurchase.subscriptions.model.SubscriptionItemModel;
import com.solrotix.framework.ui.subscriptions.SubscriptionMapperKt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SubscriptionsPresenter {
    private Disposable disposable;

    private final SubscriptionsView view;

    /**
     * Both fields are set when the presenter is created; the config map is a parsed snapshot and
     * is not refreshed later.
     */
    private final UserEntitlementManager userEntitlementManager = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();

    private final Map<String, SubscriptionDisplayModel> entitlementsConfig = mapEntitlementsConfigFromJson(ConfigManagerProvider.getInstance().getPaywallManager().getSubscriptionDisplayConfig());

    SubscriptionsPresenter(SubscriptionsView view) {
        this.view = view;
    }

    /**
     * Kick the presenter off
     */
    public void start() {
        requestSubscriptionsSync();
    }

    /**
     * Reset the presenter
     */
    public void stop() {
        // Nulling the field makes a second stop call, or a stop before any fetch, do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Loads all the subscriptions associated with this profile and maps them
     * to the relevant view models to be shown.
     */
    private void requestSubscriptionsSync() {
        // Temp access short-circuits everything: there is no loading indicator and no fetch.
        if (userEntitlementManager.hasTempAccess()) {
            view.showTempAccessMessage();
        } else if (this.entitlementsConfig.isEmpty()) {
            Crashlytics.log("No baked in entitlements config for settings screen filter.");
            view.hideLoading();
            view.errorFetchingSubscriptions();
        } else {
            view.showLoading();

            this.disposable = userEntitlementManager.fetchSubscriptionsWithFailFast()
                    .map(new Function<List<Subscription>, List<SubscriptionItemModel>>() {
                        @Override
                        public List<SubscriptionItemModel> apply(List<Subscription> subscriptions) throws Exception {
                            return SubscriptionMapperKt.mapSubscriptionList(subscriptions, entitlementsConfig);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<SubscriptionItemModel>>() {
                        @Override
                        public void accept(List<SubscriptionItemModel> subscriptions) throws Exception {
                            view.hideLoading();
                            view.updateSubscriptions(subscriptions);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            Timber.e(error, "Failed to fetch subscriptions.");
                            view.hideLoading();
                            view.errorFetchingSubscriptions();
                        }
                    });
        }
    }

    /**
     * Parses the display config JSON into a map of subscription name to display model
     * (background colors, logo and tagline). Returns an empty map if parsing fails.
     */
    @NonNull
    private Map<String, SubscriptionDisplayModel> mapEntitlementsConfigFromJson(String json) {
        // Gson returns null for null input and throws on malformed JSON. Both cases fall back to a
        // new empty map, which requestSubscriptionsSync treats as missing config.
        Map<String, SubscriptionDisplayModel> entitlementsMap = null;
        try {
            Type configMapType = new TypeToken<Map<String, SubscriptionDisplayModel>>() {}.getType();
            Gson gson = new GsonBuilder().create();
            entitlementsMap = gson.fromJson(json, configMapType);
        }
        catch (Exception ex) {
            // do nothing
        }

        return entitlementsMap == null ? new HashMap<String, SubscriptionDisplayModel>() : entitlementsMap;
    }
}
