/*
 * Presenter that ties the paywall library's callbacks to a host screen, the analytics summaries
 * and the entitlement manager. Product and button events feed analytics and stash the price, SKU
 * and receipt order id. A redeem or restore grants access and then runs a subscription sync whose
 * result picks the activity result code, a dialog, account linking or closing the screen. Calls
 * need an order: setView before any callback that touches the view, and start and stop as a pair
 * that registers and removes the login observer. stop also disposes all Rx work and reports the
 * IAP summary unless a post-purchase flow has begun.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.calvetra.iap.Market;
import com.fentatia.paywall.FentatiaPaywallListener;
import com.fentatia.paywall.interaction.ConfigurationJsonProvider;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.jalnovo.sdk.purchase.AccessStatus;
import com.fentatia.sdk4.subscription.Subscription;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.IapAnalyticsTrackerKt;
import com.solrotix.fantasy.analytics.summary.PaywallSummary;
import com.solrotix.fantasy.analytics.summary.SummaryFacade;
import com.solrotix.fantasy.broadcastreceiver.LoginStatusChangedBroadcastReceiver;
import com.solrotix.fantasy.broadcastreceiver.RootBroadcastReceiver;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.billing.paywall.PaywallAlertDialogView;
import com.solrotix.fantasy.inapppurchase.paywall.alert.PaywallDialogFragment;
import com.solrotix.fantasy.lm.R;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as three listeners at once: paywall events, the buttons of the dialogs it shows with
 * itself as listener, and configuration JSON, which it forwards from the view.
 */
public class PaywallPresenter implements FentatiaPaywallListener, PaywallDialogFragment.PaywallDialogListener, ConfigurationJsonProvider {
    /**
     * Codes passed to setResult after the post-purchase sync: the CONNECTED value when the
     * entitlement manager reports DTC linked, NOT_CONNECTED otherwise; purchase and restore have
     * separate pairs so the caller can tell which flow finished.
     */
    public static final int RESULT_PURCHASE_CONNECTED = 10;
    public static final int RESULT_PURCHASE_NOT_CONNECTED = 11;

    public static final int RESULT_RESTORE_CONNECTED = 20;
    public static final int RESULT_RESTORE_NOT_CONNECTED = 21;

    private static final String PAGE_NAME = "ESPN+ Story Paywall";

    /**
     * Receipt JSON field holding the order id; onPurchaseSuccess uses orderId for Google receipts
     * and receiptId for any other market.
     */
    private static final String AMAZON_ORDER_ID_KEY = "receiptId";
    private static final String GOOGLE_ORDER_ID_KEY = "orderId";

    private static final String BUY = "Buy";
    private static final String STORY = "Story";

    /**
     * Listener for dialogs that must close the paywall: every dismissal finishes the view whatever
     * the finish flag says, unlike onDialogDismiss below.
     */
    private PaywallDialogFragment.PaywallDialogListener finishListener = new PaywallDialogFragment.PaywallDialogListener() {
        @Override
        public void onDialogDismiss(boolean finish) {
            view.finish();
        }

        @Override
        public void onDialogLogin() {
            // Intentionally Blank
        }

        @Override
        public void makePhoneCallToSupport() {
            // Intentionally Blank
        }

        @Override
        public void makeTweetToSupport() {
            // Intentionally Blank
        }
    };

    private final LoginStatusChangedBroadcastReceiver mReceiver = new LoginStatusChangedBroadcastReceiver() {

        @Override
        public void onReceive(Context context, LoginState action) {
            // intentionally blank
        }

        @Override
        public void onReceive(Context context, LoginState action, Intent data) {
            // Records in the IAP summary whether the login created an account or linked an
            // existing one; nothing is recorded when the login-type extra is absent.
            Bundle extras = data.getExtras();

            if (extras != null) {
                if (extras.containsKey("EXTRA_LOGIN_TYPE")) {
                    String loginType = extras.getString("EXTRA_LOGIN_TYPE", "");

                    if ("Register Disney".equals(loginType)) {
                        SummaryFacade.getIAPSummary().setDidLinkAccount("Create Account");
                    } else {
                        SummaryFacade.getIAPSummary().setDidLinkAccount("Link Account");
                    }
                }
            }
            // A completed login redraws the paywall for the signed-in user; the null check covers
            // broadcasts that arrive before setView.
            if (action == LoginStatusChangedBroadcastReceiver.LoginState.LOGGED_IN) {
                if (view != null) {
                    view.redrawPaywall();
                }
            }
        }

    };
    private static final String TAG = "PaywallPresenter";
    protected UserEntitlementManager entitlementManager;
    protected PaywallActivityView view;
    private final String navMethod;
    private final String previousPage;
    private boolean isEvent;
    /**
     * Local price text of the last purchase button clicked; empty until purchaseClicked runs.
     */
    private String mostRecentPurchasePrice = "";

    /**
     * Holds the entitlement, location and sync subscriptions; emptied by stop and by
     * startPostPurchaseFlow.
     */
    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();
    private final BamSdkLocationProvider bamSdkLocationProvider;
    /**
     * Non-null means a purchase success is still to be tracked; trackPurchaseSuccess sets it back
     * to null.
     */
    @VisibleForTesting
    String stashedPurchaseId = null;
    /**
     * Set once a redeem or restore starts the post-purchase flow, so stop no longer reports the
     * IAP summary.
     */
    private boolean didPurchase;
    private boolean isStandAloneActivity;
    /**
     * Raw SKU of the confirmed purchase, without the D2C prefix; trackPurchaseSuccess adds the
     * prefix.
     */
    @Nullable
    @VisibleForTesting
    protected String stashedPurchaseSku;
    /**
     * Comma-separated list of prefixed SKUs built in onProductsReceived and reused by
     * purchaseClicked; null until products arrive.
     */
    private String products;

    public interface PaywallActivityView {
        void redrawPaywall();

        void startActivity(Intent i);

        String getString(@StringRes int resId);

        void setResult(int resultCode, Intent data);

        void finish();

        void showDialog(PaywallAlertDialogView.State state, PaywallDialogFragment.PaywallDialogListener paywallDialogListener);

        void alertUserOfTempAccess();

        void gotoMvpdLogin();

        void gotoLogin();

        @Nullable
        Set<String> getCurrencyWhiteList();

        @NonNull
        Observable<String> getDefaultConfigJson();

        @NonNull
        Observable<String> getMutationJson();

        Intent getHostIntent();

        void turnOnNotification(String message);

        boolean isPromoEnabled();
        void trackABTestSuccess();

        void showAccountLinkDialog(@Nullable String pageName, boolean trackCheckoutAnalyticsEvent);

        void doAccountLink();

        void goToAccountLink(@Nullable String pageName, boolean trackCheckoutAnalyticsEvent);

        void trackIapProductName(@NonNull String amazonProduct);

        void trackIapProducts(@NonNull String iapProducts);

        void purchaseCancelled();
    }
    /**
     * The paywall summary starts here, before any view is attached.
     */
    PaywallPresenter(UserEntitlementManager entitlementManager, String navMethod, String previousPage, boolean isStandAloneActivity, @NonNull BamSdkLocationProvider bamSdkLocationProvider) {
        this.entitlementManager = entitlementManager;
        this.navMethod = navMethod;
        this.previousPage = previousPage;
        this.isStandAloneActivity = isStandAloneActivity;
        this.bamSdkLocationProvider = bamSdkLocationProvider;
        startAnalytics(this.navMethod, this.previousPage);
    }

    protected void startAnalytics(String navMethod, String previousPage) {
        proxyStartPaywallSummary(navMethod, previousPage)
                .setProductName("Unspecified");
    }

    /**
     * Package-visible and marked for tests, so the static summary start can be replaced.
     */
    @VisibleForTesting
    PaywallSummary proxyStartPaywallSummary(String navMethod, String previousPage) {
        return SummaryFacade.startPaywallSummary(navMethod, previousPage);
    }

    /**
     * Closes the paywall with RESULT_OK once the entitlement stream emits a non-empty list; work
     * runs on the computation scheduler and results come back on the main thread for the view
     * calls. Null or empty emissions are ignored and errors are only logged.
     */
    void observeSubscriptionChanges() {
        disposables.add(entitlementManager.subscribeToEntitlementChanges()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((linkedPurchases) -> {
                    if (linkedPurchases != null && !linkedPurchases.isEmpty() && view != null) {
                        view.setResult(Activity.RESULT_OK, null);
                        view.finish();
                    }
                }, (throwable) -> LogHelper.e(TAG, "Entitlement Change Broadcast Failed", throwable)));
    }

    public void setView(PaywallActivityView view) {
        this.view = view;
    }

    /**
     * The region error dialog, which finishes the screen on dismissal, appears only when the
     * provider reports false; a null result or an error only logs and leaves the paywall open.
     */
    public void performLocationCheck() {
        disposables.add(bamSdkLocationProvider.isUserInUnitedStates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<Boolean, Throwable>() {
                    @Override
                    public void accept(Boolean inUS, Throwable throwable) {
                        if (inUS != null && !inUS) {
                            view.showDialog(PaywallAlertDialogView.State.PAYWALL_REGION_ERROR, finishListener);

                        }
                        if (throwable != null) {
                            LogHelper.e(TAG, "Location check Failed", throwable);
                        }
                    }
                }));
    }

    public void start() {
        RootBroadcastReceiver.addObserver(this.mReceiver);
    }

    /**
     * Warns on every resume for as long as the entitlement manager reports earlier temporary
     * access.
     */
    public void resume() {
        if (this.entitlementManager.hasPreviousTempAccess()) {
            this.view.alertUserOfTempAccess();
        }
    }

    public void stop() {
        RootBroadcastReceiver.removeObserver(this.mReceiver);
        // After a purchase flow the summary is reported by the sync callback instead, and only
        // when the user is entitled.
        if (!this.didPurchase) {
            SummaryFacade.reportIAPSummary();
        }
        this.disposables.clear();
    }

    /**
     * Configuration JSON and the currency whitelist come from the view; the paywall library
     * reaches them through getJsonProvider.
     */
    @Override
    public Observable<String> getDefaultConfigurationJson() {
        return this.view.getDefaultConfigJson();
    }

    @Override
    public Observable<String> getMutationJson() {
        return this.view.getMutationJson();
    }

    @Override
    public Set<String> getCurrencyWhitelist() {
        return this.view.getCurrencyWhiteList();
    }

    @Override
    public void dismissClicked(PaywallButton paywallButton) {
        view.finish();
    }

    @Override
    public void mvpdClicked(PaywallButton mvpdButton) {
        view.gotoMvpdLogin();
    }

    @Override
    public void purchaseClicked(PaywallButton purchaseButton) {
        mostRecentPurchasePrice = purchaseButton.getLocalPrice();
        SummaryFacade.getPaywallSummary().setDidAttemptPurchase();
        SummaryFacade.startIAPSummary(previousPage);

        // This is for tracking the text which is on the button that was clicked on the paywall.
        // This also holds for the sku check below
        String currentSport = null;
        if (AnalyticsDataProvider.getInstance() != null) {
            currentSport = AnalyticsDataProvider.getInstance().getCurrentSport();
        }

        // With SKU monthly and current sport NFL this gives D2C;monthly, Buy - monthly and NFL -
        // Story - Buy; with no sport the story label is Story - Buy.
        String sku = purchaseButton.getSku();
        String d2cSku = "D2C;" + sku;
        String buyButtonText = BUY + " - " + sku;
        String currentSportStory = currentSport != null ? currentSport + " - " + STORY + " - " + BUY : STORY + " - " + BUY;

        IapAnalyticsTrackerKt.trackBuyAttemptEvent(navMethod, buyButtonText, currentSportStory, d2cSku, getPreviousPage());
        IapAnalyticsTrackerKt.trackConfirmPurchaseEvent(navMethod, d2cSku, PAGE_NAME);

        // The summary product name and product-name tracking only happen when the button carries a
        // SKU.
        if (null != sku) {
            SummaryFacade.getPaywallSummary().setProductName("D2C;" + sku);
            view.trackIapProductName("D2C;" + sku);
        }
        // The product list exists only once onProductsReceived has run.
        if (null != products) {
            view.trackIapProducts(products);
        }
    }

    @Override
    public void loginClicked(PaywallButton loginButton) {
        SummaryFacade.getPaywallSummary().setDidAttemptOneIdLogin();
        view.gotoLogin();
        AnalyticsDataProvider info = AnalyticsDataProvider.getInstance();
        if (info != null) {
            info.setSignInNavMethod("Paywall");
        }
    }

    /**
     * Only records the attempt; the outcome arrives later through onPurchasesRestored or
     * onRestoreError.
     */
    @Override
    public void restoreClicked(PaywallItem unused) {
        SummaryFacade.getPaywallSummary().setDidAttemptRestore();
        SummaryFacade.startIAPSummary(previousPage);
    }

    @Override
    public void registerClicked(PaywallButton paywallButton) {
        // Intentionally blank
    }

    /**
     * For products with SKUs a and b this builds D2C;a,D2C;b in the map's value order; a null or
     * empty map yields an empty string, which is still stored and tracked.
     */
    @Override
    public void onProductsReceived(Map<String, CalvetraIAPProduct> products) {
        StringBuilder productBuilder = new StringBuilder();

        if (null != products && !products.isEmpty()) {
            for (CalvetraIAPProduct product : products.values()) {
                if (productBuilder.length() > 0) {
                    productBuilder.append(",");
                }
                productBuilder.append("D2C;" + product.getSku());
            }
        }
        String finalProducts = productBuilder.toString();
        SummaryFacade.getPaywallSummary().setProducts(finalProducts);
        this.products = finalProducts;
        trackFullScreenPaywallShown(finalProducts);
    }

    @Override
    public void onPurchaseSuccess(CalvetraIAPPurchase purchase) {
        Map<String, String> properties = new HashMap<>();
        String sku = purchase != null ? purchase.getSku() : null;
        if (null != sku) {
            sku = "D2C;" + sku;
            properties.put("SKU", sku);
            stashedPurchaseSku = purchase.getSku();
        }
        SummaryFacade.getIAPSummary().setDidConfirmPurchase();
        SummaryFacade.getIAPSummary().setProductName(sku);
        // Starting from an empty string keeps the id non-null when the receipt can't be parsed, so
        // the post-purchase flow still tracks success.
        stashedPurchaseId = "";

        String orderIdKey = Market.MarketType.GOOGLE == purchase.getMarketType() ? GOOGLE_ORDER_ID_KEY : AMAZON_ORDER_ID_KEY;

        try {
            JSONObject purchaseObj = new JSONObject(purchase.getOriginalJson());
            stashedPurchaseId = purchaseObj.getString(orderIdKey);
        } catch (JSONException e) {
            CrashlyticsHelper.log("Caught error " + e.getLocalizedMessage() + " while pulling the orderID from the receipt: " + purchase.getOriginalJson());
        }
    }

    /**
     * The error event is tracked every time, but a dialog appears only for a failure result; both
     * dialogs route their buttons back to this presenter.
     */
    @Override
    public void onPurchaseError(CalvetraIAPResult result) {
        IapAnalyticsTrackerKt.trackPurchaseErrorEvent(navMethod, getPreviousPage());
        if (result.isFailure()) {
            // 7: item already owned
            if (result.getResponse() == 7) {
                view.showDialog(PaywallAlertDialogView.State.RESTORE_PROMPT, this);
            } else {
                view.showDialog(PaywallAlertDialogView.State.GENERIC_PURCHASE_ERROR, this);
            }
        }
    }

    /**
     * Access is granted first, then the post-purchase flow runs with the purchase result codes and
     * success state.
     */
    @Override
    public void onPurchasesRedeemed(AccessStatus data) {
        // grant entitlement fire notifications to anyone listening
        entitlementManager.grantAccess(data);
        startPostPurchaseFlow(PaywallAlertDialogView.State.PURCHASE_SUCCESS, RESULT_PURCHASE_CONNECTED, RESULT_PURCHASE_NOT_CONNECTED);
    }

    /**
     * Tracks purchase success with whatever price, SKU and order id are stashed, then shows the
     * already-connected dialog.
     */
    @Override
    public void onRedemptionError(String message) {
        LogHelper.e("Redemption Error $1%s", message);
        trackPurchaseSuccess();
        view.showDialog(PaywallAlertDialogView.State.ALREADY_CONNECTED, this);
    }

    /**
     * Uses the restore result codes and success state, then marks the summary as a restore with no
     * product name.
     */
    @Override
    public boolean onPurchasesRestored(AccessStatus data) {
        // grant entitlement fire notifications to anyone listening
        entitlementManager.grantAccess(data);
        startPostPurchaseFlow(PaywallAlertDialogView.State.RESTORE_SUCCESS, RESULT_RESTORE_CONNECTED, RESULT_RESTORE_NOT_CONNECTED);
        setDidRestorePurchase();
        return false;
    }

    @VisibleForTesting
    protected void setDidRestorePurchase() {
        SummaryFacade.getIAPSummary().setDidRestorePurchase();
        SummaryFacade.getIAPSummary().setProductName("No Products");
    }

    /**
     * The dialog's buttons route to this presenter's login and support handlers.
     */
    @Override
    public void onRestoreError(String message) {
        view.showDialog(PaywallAlertDialogView.State.GENERIC_RESTORE_ERROR, this);
    }

    @Override
    public void onPurchaseCanceled() {
        view.purchaseCancelled();
    }

    /**
     * Internal library errors are only logged; the user sees nothing.
     */
    @Override
    public void onInternalError(String message) {
        LogHelper.e(TAG, "Paywall Library internal error: " + message);
    }

    @Override
    public void onDialogDismiss(boolean finish) {
        LogHelper.i(TAG, String.format("Dialog dismissed %s", finish));
        // Unlike finishListener, this closes the screen only when the dialog asks for it.
        if (finish) {
            view.finish();
        }
    }

    @Override
    public void onDialogLogin() {
        view.gotoLogin();
    }

    @Override
    public void makePhoneCallToSupport() {
        callSupport();
    }

    @Override
    public void makeTweetToSupport() {
        // Opens the support URL from a string resource with ACTION_VIEW.
        final Intent tweetIntent = new Intent(Intent.ACTION_VIEW);
        tweetIntent.setData(Uri.parse(view.getString(R.string.twitter_support_url)));
        view.startActivity(tweetIntent);
    }

    @Override
    public void onPaywallInitializationError(Throwable error) {
        // Reuses the region error dialog with finishListener, so any initialization failure closes
        // the paywall on dismissal.
        view.showDialog(PaywallAlertDialogView.State.PAYWALL_REGION_ERROR, finishListener);
    }

    /*
     * Sets the activity result from the synced subscriptions and DTC link state,
     * then shows the result dialog, starts account linking or closes this activity.
     */

    protected void handleSubscriptions(boolean empty, PaywallAlertDialogView.State message,
                                       int resultOk, int resultCanceled) {
        LogHelper.d(TAG, "COMPLETING POST PURCHASE FLOW");
        Intent resultData = new Intent();
        // Pass the host intent's extras back to the caller
        Intent intent = view.getHostIntent();
        if (intent != null && intent.getExtras() != null) {
            resultData.putExtras(intent.getExtras());
        }
        // Empty means the sync returned null or no subscriptions; the caller then gets
        // resultCanceled with no data and the screen closes.
        if (!empty) {
            boolean isDtcLinked = entitlementManager.isDtcLinked();
            // For a purchase, a linked DTC account gives RESULT_PURCHASE_CONNECTED and an unlinked
            // one RESULT_PURCHASE_NOT_CONNECTED.
            view.setResult(isDtcLinked ? resultOk : resultCanceled, resultData);
            // Any state other than purchase success shows a dialog and leaves closing to its
            // dismissal.
            if (message != PaywallAlertDialogView.State.PURCHASE_SUCCESS) {
                view.showDialog(message, this);
            } else {
                // An unlinked purchase sends a signed-out user to account linking without a
                // checkout event; a signed-in user is linked directly and the screen closes.
                if(!isDtcLinked) {
                    if (!EspnUserManager.getInstance().isLoggedIn()) {
                        view.goToAccountLink("Purchase - Success", false);
                    } else {
                        view.doAccountLink();
                        view.finish();
                    }
                } else {
                    view.finish();
                }
            }
        } else {
            view.setResult(resultCanceled, null);
            view.finish();
        }
    }

    private void startPostPurchaseFlow(PaywallAlertDialogView.State message, final int resultOk, final int resultCanceled) {
        LogHelper.d(TAG, "STARTING POST PURCHASE FLOW");
        didPurchase = true;
        // Clearing first also disposes the entitlement and location observers, so the entitlement
        // stream can no longer finish the screen with RESULT_OK while the sync is pending.
        disposables.clear();
        disposables.add(entitlementManager.syncSubscriptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<List<Subscription>, Throwable>() {
                    @Override
                    public void accept(List<Subscription> subscriptions, Throwable throwable) {
                        // Success is tracked before the entitlement check, so it is recorded even
                        // when the user turns out not to be entitled.
                        if (stashedPurchaseId != null) {
                            trackPurchaseSuccess();
                        }
                        if (entitlementManager.isDtcEntitled()) {
                            LogHelper.d(TAG, "POST PURCHASE SYNC SUBSCRIPTIONS = " + (subscriptions == null ? "null" : subscriptions.size()));
                            handleSubscriptions((subscriptions == null || subscriptions.isEmpty()), message, resultOk, resultCanceled);
                            reportIAPSummary();
                        } else {
                            // Not entitled: only a canceled result is set and the screen stays
                            // open; the summary is not reported, and stop skips it too because
                            // didPurchase is set.
                            LogHelper.w(TAG, "Error with subscriptions", throwable);
                            view.setResult(resultCanceled, null);
                        }
                    }
                }));
    }

    @VisibleForTesting
    protected void reportIAPSummary() {
        SummaryFacade.getIAPSummary().setDidPurchaseSuccessfully();
        SummaryFacade.reportIAPSummary();
    }

    private void callSupport() {
        // ACTION_DIAL opens the dialer with the support number from the translation manager but
        // does not place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(ConfigManagerProvider.getInstance().getTranslationManager().getTranslation("paywall.alert.restore.error.support.phone.uri")));
        view.startActivity(callIntent);
    }

    private void trackPurchaseSuccess() {
        // A price of $4.99 with SKU monthly gives 4.99 and then D2C;monthly;1;4.99; clearing the
        // id afterwards stops the same purchase from being tracked twice.
        String price = mostRecentPurchasePrice.replaceAll("[^0-9,\\.]", "");
        String products = "D2C;" + stashedPurchaseSku + ";1;" + price;
        IapAnalyticsTrackerKt.trackPurchaseSuccessEvent(navMethod, stashedPurchaseId, "Purchase - Success", products, getPreviousPage());
        stashedPurchaseId = null;
    }

    private String getPreviousPage() {
        // Depends only on the navigation method, ignoring case: settings gives Settings, and any
        // other value, null included, gives Article View.
        return "Settings".equalsIgnoreCase(navMethod) ? "Settings" : "Article View";
    }

    private void trackFullScreenPaywallShown(String products) {
        Intent paywallIntent = view.getHostIntent();
        // Tracked only when the host intent has extras; the local navMethod read from the extras
        // shadows the field, so the event carries the intent's value.
        if (null != paywallIntent && null != paywallIntent.getExtras()) {
            String articleId = paywallIntent.getStringExtra("extra_article_id");
            String author = paywallIntent.getStringExtra("extra_columnist");
            String navMethod = paywallIntent.getStringExtra("extra_nav_method");
            boolean promoActive = view.isPromoEnabled();
            IapAnalyticsTrackerKt.trackEspnPlusFullScreenStoryPaywallEvent(articleId, author, navMethod, promoActive,  PAGE_NAME, products, getPreviousPage());
        }
    }

    @NonNull
    @Override
    public ConfigurationJsonProvider getJsonProvider() {
        // Returns itself, whose configuration methods forward to the view.
        return this;
    }
}
