/*
 * Keeps the user's entitlement set in memory and refreshes it from a subscription API reached
 * through an optional SDK session. When the user is logged in, syncSubscriptions first runs a
 * shared, cached authorization. That step gets an identity token, refreshing it if blank, and
 * authorizes with it, creating the account when the error code says it is not found. It then
 * fetches, sorts and filters subscriptions, replaces the entitlement set and re-applies any stored
 * AccessStatus purchases. Changes to the set are pushed through a BehaviorSubject, query methods
 * answer entitlement questions for content, streams and analytics from that shared state, and
 * static helpers reach the instance through a component lookup.
 */
package com.solrotix.fantasy.inapppurchase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.account.rx.AccountApi;
import com.jalnovo.sdk.identity.IdentityToken;
import com.jalnovo.sdk.purchase.AccessStatus;
import com.jalnovo.sdk.purchase.ActivationStatus;
import com.jalnovo.sdk.purchase.PurchaseActivation;
import com.jalnovo.sdk.service.ErrorReason;
import com.jalnovo.sdk.service.NotFoundException;
import com.fentatia.sdk4.subscription.Product;
import com.fentatia.sdk4.subscription.ProductEntitlement;
import com.fentatia.sdk4.subscription.Subscription;
import com.fentatia.sdk4.subscription.SubscriptionApi;
import com.fentatia.sdk4.subscription.SubscriptionProvider;
import com.fentatia.sdk4.subscription.SubscriptionSource;
import com.solrotix.data.JsonParser;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.IapAnalyticsTrackerKt;
import com.solrotix.fantasy.inapppurchase.dagger.BamTempAccessCache;
import com.solrotix.fantasy.inapppurchase.nudge.AccountLinkContract;
import com.solrotix.fantasy.inapppurchase.subscriptions.EntitlementRefresh;
import com.solrotix.fantasy.media.dss.espn.StreamViewModel;
import com.solrotix.fantasy.util.DisneyIdManager;
import com.solrotix.fantasy.util.JavaScriptUtil;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

@SuppressWarnings("ALL")
@Singleton
public class UserEntitlementManager {

    private static final String TAG = UserEntitlementManager.class.getName();

    public static final String HAS_SUBSCRIPTIONS_KEY = "hasSubscriptions";
    public static final String HAS_ACTIVE_SUBSCRIPTIONS_KEY = "hasActiveSubscriptions";
    public static final String ENTITLEMENTS_STRING_KEY = "entitlementsString";
    public static final String OOM_ENTITLEMENT_STRING_KEY = "oomEntitlementString";
    public static final String ACTIVE_PROVIDERS_STRING_KEY = "activeProvidersString";
    public static final String ENTITLEMENT_TRACKING_STRING_KEY = "entitlementTrackingString";
    public static final String ENTITLEMENT_CACHE_KEY = "entitlementCache";

    /**
     * Assigned only while filtering subscriptions, when an active product carries the
     * EPLUS_PRODUCT_NAME entitlement; it is null until then and keeps its last value across later
     * refreshes.
     */
    @SuppressWarnings("NullableProblems")
    @Nullable
    private String trackingEntitlement = null;

    public static final String ESPN_EXEC = "ESPN_EXEC";
    public static final String EPLUS_PRODUCT_NAME = "ESPN_PLUS";

    private static final String EPLUS_ENTITLEMENT_ANALYTIC = "espn+ ";
    private static final String MISSING_ACCOUNT = "MISSING";
    private static final String MONTHLY_PRODUCT_PREFIX = "Monthly";

    /**
     * Starts as "not subscribed" and becomes the empty string as soon as a fetch sees any inactive
     * subscription; nothing in this class assigns any other value.
     */
    private String subscriberType;

    /**
     * Last status passed to grantAccess; kept so each successful fetch can re-apply its ACTIVE
     * purchases, and read by hasTempAccess.
     */
    private AccessStatus accessStatus;
    @Nullable private final Session session;
    /**
     * Current entitlement names: replaced in place by each successful fetch, cleared when a fetch
     * fails, and extended by grantAccess.
     */
    private Set<String> entitlements = new HashSet<>();
    /**
     * Entitlement names from active products other than EPLUS_PRODUCT_NAME, rebuilt on every fetch
     * and read by getSelectableStreams.
     */
    private final Set<String> oomEntitlements = new HashSet<>();
    private boolean hasSubscriptions;
    private boolean hasActiveSubscriptions;
    private Set<String> activeProviders = new HashSet<>();
    /**
     * Emits the new set only when a fetch yields one that differs from the current entitlements.
     */
    private final BehaviorSubject<Set<String>> entitlementChangeBroadcast;
    private boolean isDtcLinked;
    private final BamTempAccessCache tempAccessCache;
    private SubscriptionProvider subscriberProvider;
    private static final String ERROR_MESSAGE_NOT_FOUND = "account.not.found";

    /**
     * Authorization shared by all callers so a successful authorize runs once; set back to null on
     * authorization error or logout so the next caller builds a fresh one.
     */
    @VisibleForTesting
    @Nullable
    Completable authorizedCompletable = null;

    @VisibleForTesting
    SubscriptionApi subscriptionApi;

    @VisibleForTesting
    AccountApi accountApi;

    /**
     * With a null session both plugin APIs stay null, so fetches emit an empty list, linking and
     * authorization fail with IllegalStateException, and logout returns an error Completable.
     */
    public UserEntitlementManager(
        @Nullable Session bamSession,
        BamTempAccessCache tempAccessCache
    ) {
        if (bamSession != null) {
            subscriptionApi = bamSession.getPluginApi(SubscriptionApi.class);
            accountApi = bamSession.getPluginApi(AccountApi.class);
        } else {
            LogHelper.w(TAG, "sdkSession is null");
        }

        this.session = bamSession;
        this.tempAccessCache = tempAccessCache;
        entitlementChangeBroadcast = BehaviorSubject.create();
        subscriberType = "not subscribed";
    }

    @Nullable
    public String getTrackingEntitlement() {
        return trackingEntitlement;
    }

    /**
     *
     * @return true if the user has any entitlements, or is temporarily entitled, otherwise false
     */
    public boolean isDtcEntitled() {
        // Temporary access counts even with an empty set; e.g. an AccessStatus whose isTemporary
        // is true and which has no purchases still returns true.
        return hasTempAccess() || !entitlements.isEmpty();
    }

    /**
     *
     * @return true if the user has the ESPN+ or exec entitlement, or is temporarily entitled, otherwise false
     */
    public boolean hasESPNPlus() {
        // Either name suffices, so a set holding only ESPN_EXEC returns true.
        return hasTempAccess() || entitlements.contains(EPLUS_PRODUCT_NAME) || entitlements.contains(ESPN_EXEC);

    }

    /**
     * The returned Disposable is the caller's to dispose and errors are only logged;
     * fetchSubscriptions already turns fetch errors into an empty list, so the error branch is
     * reached mainly by a failed authorization.
     */
    public Disposable refreshSubscriptions() {
        return syncSubscriptions()
                .subscribe(new Consumer<List<Subscription>>() {
                    @Override
                    public void accept(List<Subscription> subscriptions) throws Exception {
                        LogHelper.d(TAG, "USER ENTITLEMENT REFRESH COMPLETED.  DTC ENTITLED = " + isDtcEntitled());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogHelper.e(TAG, "refreshSubscriptions(...) failed", throwable);
                    }
                });
    }
    
    /**
     * Same chain as the no-argument version, but reports the outcome to the optional callback:
     * true after a completed sync, false when the chain errors, with the error also reported.
     */
    public Disposable refreshSubscriptions(@Nullable final EntitlementRefresh entitlementRefresh)   {

        return syncSubscriptions()
                .subscribe( subs -> {
                                    LogHelper.d(TAG, "USER ENTITLEMENT REFRESH COMPLETED.  DTC ENTITLED = " + isDtcEntitled());
                                    if (entitlementRefresh != null)   {
                                        entitlementRefresh.onUserEntitlementRefresh(true);
                                    }
                                }

                        , e -> {
                            CrashlyticsHelper.logAndReportException(e);
                            if (entitlementRefresh != null)   {
                                entitlementRefresh.onUserEntitlementRefresh(false);
                            }
                        });
    }

    public Set<String> getEntitlements() {
        // Returns the live field, so callers see later fetches and any change they make to the set
        // alters this manager's state.
        return entitlements;
    }

    /**
     * Produces a human readable entitlement string for use with analytics events
     *
     * @return a comma separated list of user entitlements, or "no entitlements" if the user is not
     * entitled.
     */
    public String getEntitlementsForAnalytics() {
        String entitlementsString = getEntitlementString();
        // An empty set maps to the placeholder; e.g. a set holding A and B gives "A,B" or "B,A",
        // since HashSet iteration order is unspecified.
        return entitlementsString.isEmpty() ? "no entitlements" : entitlementsString;
    }

    /**
     * Produces a human readable string representing the user's active entitlements
     *
     * @return a comma separated list of user entitlements.
     */
    public String getEntitlementString() {
        // Joins with commas in set iteration order; getEntitledPackages sorts the result when a
        // stable order is needed.
        StringBuilder sb = new StringBuilder();
        for (String entitlement : entitlements) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(entitlement);
        }
        return sb.toString();
    }

    public Completable linkSubscriptionsWithAccount() {
        // Returns an error Completable instead of throwing, so the failure reaches the
        // subscriber's onError.
        if (accountApi == null) {
            return Completable.error(new IllegalStateException("accountApi did not initialize properly"));
        }
        if (EspnUserManager.getInstance().isLoggedIn()) {
            // andThen subscribes to the link call only after the shared authorization completes,
            // and the linked flag flips only when linking completes.
            return getAuthorizedCompletable()
                    .andThen(subscriptionApi.linkSubscriptionsFromDeviceToAccount()
                    .doOnComplete(() -> isDtcLinked = true));
        } else {
            return Completable.error(new IllegalStateException("Not logged in, cannot link subscriptions"));
        }
    }

    /**
     * Links on the io scheduler and delivers results on the main thread, so the view callbacks and
     * the webview publish run on the UI thread.
     */
    public Disposable getAccountLinkDisposable(final AccountLinkContract.View view,
                                               final String navMethod,
                                               Boolean fromNudge,
                                               String previousScreen) {
        return linkSubscriptionsWithAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogHelper.d(TAG, "Account successfully linked.");
                        IapAnalyticsTrackerKt.trackAccountLinkCompleteEvent(navMethod, fromNudge, previousScreen);
                        JavaScriptUtil.publishLinkStatus(ESPNFantasyApplication.getMainWebview());
                        // The view may be null; then only logging, tracking and the link status
                        // publish happen.
                        if (view != null) {
                            view.onAccountLinked();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogHelper.e(TAG, "Error linking subscription", throwable);
                        if (view != null) {
                            view.onAccountLinkFailure();
                        }
                    }
                });
    }

    /**
     * Retrieves the super completable to authorize the user before calling the BAM subscription API
     *
     * @return the completable that, when subscribed, will call the authorization API
     */
    @NonNull
    private synchronized Completable getAuthorizedCompletable() {
        // synchronized so concurrent callers get one instance; cache() runs the authorization once
        // and replays its completion to later subscribers, while an error clears the field through
        // authorizeSession's doOnError.
        if (authorizedCompletable == null) {
            LogHelper.d(TAG, "Returning new auth completable");
            authorizedCompletable = authorizeSession().cache();
        }
        return authorizedCompletable;
    }

    public void grantAccess(AccessStatus accessStatus) {
        // Overwrites any previous status, and a null argument ends temporary access.
        this.accessStatus = accessStatus;

        if (this.accessStatus != null) {
            LogHelper.i(TAG, String.format("Granted access, temporary=%s, invalid=%s", this.accessStatus.isTemporary(), this.accessStatus.getInvalid()));

            // Runs again at the end of every successful fetch, so ACTIVE purchase skus are layered
            // back onto the refreshed set.
            if (accessStatus.getPurchases() != null && !accessStatus.getPurchases().isEmpty()) {
                for (PurchaseActivation purchaseActivation : accessStatus.getPurchases()) {
                    // Only ACTIVE activations of a product add entitlements (an activation names one
                    // product, by its sku); nothing here ever removes one.
                    if (purchaseActivation.getStatus() == ActivationStatus.ACTIVE && !purchaseActivation.getSku().isEmpty()) {
                        entitlements.add(purchaseActivation.getSku());
                    }
                }
            }

            // Only temporary grants are persisted, which hasPreviousTempAccess later reads even
            // after the in-memory status has been replaced.
            if (this.accessStatus.isTemporary()) {
                tempAccessCache.saveTempAccess();
            }
        }
    }

    public boolean hasPreviousTempAccess() {
        return tempAccessCache.previouslyHadTempAccess();
    }

    public boolean isDtcLinked() {
        return isDtcLinked;
    }

    /**
     * Drops the list and signals only completion or error to the observer.
     */
    public void syncSubscriptions(CompletableObserver observer) {
        syncSubscriptions()
            .toCompletable()
            .subscribe(observer);
    }

    public Single<List<Subscription>> syncSubscriptions() {
        // Only a logged-in user with an account API is authorized first; otherwise subscriptions
        // are fetched with whatever state the session already has.
        if (EspnUserManager.getInstance(ESPNFantasyApplication.getSingleton()).isLoggedIn() && accountApi != null) {
            return getAuthorizedCompletable().andThen(fetchSubscriptions());
        } else {
            return fetchSubscriptions();
        }
    }

    @VisibleForTesting
    Completable authorizeSession()   {
        if (accountApi == null) {
            return Completable.error(new IllegalStateException("Unable to authorize session with null api"));
        } else {
            // The token is fetched, then one authorize call is made; e.g. a NotFoundException
            // whose errors include a code equal to ERROR_MESSAGE_NOT_FOUND, compared trimmed and
            // ignoring case, becomes a createAccount call with the same token, while any other
            // error is re-emitted.
            return getDisneyIdToken().flatMapCompletable(did -> {
                LogHelper.i(TAG, "authorizing bam session");

                final IdentityToken idToken = buildIdTokenWithDid(did);
                return accountApi.authorize(idToken)
                    .onErrorResumeNext(throwable -> {
                        LogHelper.e(TAG, "Failed to authorize. Checking error and retrying.", throwable);
                        if (throwable instanceof NotFoundException) {
                            List<ErrorReason> errors = ((NotFoundException) throwable).getErrors();
                            if (!errors.isEmpty()) {
                                for (ErrorReason error : errors) {
                                    if (error.getCode().trim().equalsIgnoreCase(ERROR_MESSAGE_NOT_FOUND)) {
                                        return accountApi.createAccount(idToken);
                                    }
                                }
                            }
                        }
                        return Completable.error(throwable);

                    });
            }).doOnError(throwable -> {
                LogHelper.e(TAG, "Failed to authorize account, will reset shared completable", throwable);
                authorizedCompletable = null;
            });
        }
    }

    /**
     * BAM's authorized API needs to be provided with a valid Disney IdToken.  If the stored token
     * is empty or "null", a token refresh is requested instead.
     * @return Single of type {@link String}
     */
    @VisibleForTesting
    Single<String> getDisneyIdToken()   {
        // The literal text "null", in any case, is treated like an empty token and also leads to
        // the refresh path.
        String adToken = proxyGetDisneyIdToken();
        if (!TextUtils.isEmpty(adToken) && !adToken.equalsIgnoreCase("null")) {
            return Single.just(adToken);
        } else {
            android.util.Log.w(TAG, "We got an empty or null Disney Token somehow. " +
                    "Trying a refresh on the bamSession");
            return proxyRefreshToken();
        }
    }

    @VisibleForTesting
    IdentityToken buildIdTokenWithDid(final String did)   {
        return IdentityToken.Default.create(did);
    }

    /* Wrappers around static DisneyIdManager calls so tests can override
    * their return values */
    @VisibleForTesting
    String proxyGetDisneyIdToken()   {
        return DisneyIdManager.getIdToken();
    }

    @VisibleForTesting
    Single<String> proxyRefreshToken()   {
        return DisneyIdManager.refreshToken();
    }

    /**
     * Clears the cached authorization and linked flag before resetting, so the next sync
     * authorizes again; the entitlement set itself is left as it is.
     */
    public Completable logoutBamSession() {
        LogHelper.i(TAG, "Logging out BAM session");
        authorizedCompletable = null;
        isDtcLinked = false;
        return session != null
                ? session.reset()
                : Completable.error(new IllegalStateException("Unable to logout of empty bamSession."));
    }

    public Single<List<Subscription>> fetchSubscriptions() {
        // Swallows any fetch error: the entitlement set is emptied without a change broadcast and
        // an empty list is emitted, so subscribers never get onError from this method.
        return fetchSubscriptionsWithFailFast()
            .onErrorResumeNext(new Function<Throwable, SingleSource<? extends List<Subscription>>>() {
                @Override
                public SingleSource<? extends List<Subscription>> apply(Throwable throwable) {
                    entitlements.clear();
                    LogHelper.e(TAG, "authorizeAccountAndSyncSubscriptions() failed", throwable);
                    return Single.just(Collections.<Subscription>emptyList());
                }
            });


    }

    /**
     * Errors reach the caller here; with no subscription API it emits an empty list and touches no
     * state.
     */
    public Single<List<Subscription>> fetchSubscriptionsWithFailFast() {
        if (subscriptionApi == null) {
            return Single.just(Collections.<Subscription>emptyList());
        } else {
            return subscriptionApi.getSubscriptions()
                    .map(new Function<List<Subscription>, List<Subscription>>() {
                        @Override
                        public List<Subscription> apply(List<Subscription> subscriptions) {
                            // Sorts a copy, so the list from the API is not reordered.
                            return sortSubscriptions(subscriptions);
                        }
                    })
                    .map(new Function<List<Subscription>, List<Subscription>>() {
                        @Override
                        public List<Subscription> apply(List<Subscription> subscriptions) {
                            // Rebuilt from scratch on every fetch, while activeProviders is only
                            // added to.
                            oomEntitlements.clear();

                            LogHelper.d(TAG, "filtering active subscriptions...");
                            List<Subscription> results = new ArrayList<>();
                            Set<String> dtcActiveEntitlements = new HashSet<>();

                            // True whenever the API returned any subscription, active or not.
                            hasSubscriptions = !subscriptions.isEmpty();
                            for (Subscription subscription : subscriptions) {
                                LogHelper.d(TAG, "subscription active:" + subscription.isActive());
                                LogHelper.d(TAG, "subscription IDs:" + subscription.getAccountId() + " & " + subscription.getDeviceId());

                                if (subscription.isActive()) {
                                    // Set to true here; nothing in this class sets it back to
                                    // false.
                                    hasActiveSubscriptions = true;
                                    results.add(subscription);

                                    SubscriptionSource subscriptionSource = subscription.getSource();
                                    // A missing source or provider leaves both activeProviders and
                                    // subscriberProvider untouched; when several active
                                    // subscriptions have providers, the last one processed wins.
                                    SubscriptionProvider provider = subscriptionSource == null ? null : subscriptionSource.getProvider();
                                    if (provider != null) {
                                        activeProviders.add(provider.toString());
                                        subscriberProvider = provider;
                                    }

                                    List<Product> subscriptionProducts = subscription.getProducts();
                                    if (subscriptionProducts != null) {
                                        for (Product product : subscriptionProducts) {

                                            List<ProductEntitlement> productEntitlements = product.getEntitlements();
                                            if (productEntitlements != null) {
                                                for (ProductEntitlement productEntitlement : productEntitlements) {
                                                    // Every name goes into the new set; e.g. a product
                                                    // granting EPLUS_PRODUCT_NAME and X puts both there,
                                                    // but only X into oomEntitlements, while the EPLUS
                                                    // name sets trackingEntitlement instead.
                                                    dtcActiveEntitlements.add(productEntitlement.getName());
                                                    if (!EPLUS_PRODUCT_NAME.equals(productEntitlement.getName())) {
                                                        oomEntitlements.add(productEntitlement.getName());
                                                    } else {
                                                        trackingEntitlement = EPLUS_ENTITLEMENT_ANALYTIC + (product.getName().contains(MONTHLY_PRODUCT_PREFIX) ? "" : "");
                                                        LogHelper.d(TAG, String.format("Setting tracking entitlement to %s", trackingEntitlement));
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    LogHelper.i(TAG, String.format("Examining subscription with account %s to detect dtc link", subscription.getAccountId()));
                                    // A non-empty account id other than MISSING, in any case,
                                    // marks the subscriptions as linked; later fetches never clear
                                    // the flag, only logoutBamSession does.
                                    if (!TextUtils.isEmpty(subscription.getAccountId()) && !MISSING_ACCOUNT.equalsIgnoreCase(subscription.getAccountId())) {
                                        isDtcLinked = true;
                                    }
                                } else {
                                    LogHelper.i(TAG, String.format("Ignoring inactive subscription %s", subscription));

                                    // Any inactive subscription in the response sets
                                    // subscriberType to the empty string.
                                    subscriberType = "";
                                    // The results gathered so far serve as the active list, so
                                    // which inactive subscriptions are kept depends on the
                                    // processing order produced by the sort.
                                    if (shouldAddInactiveSubscription(subscription, results)) {
                                        results.add(subscription);
                                    }
                                }
                            }

                            LogHelper.i(TAG, "DTC Entitlements found: " + dtcActiveEntitlements.size());

                            // Compared before the replacement so listeners fire only on a change;
                            // e.g. old {A} and new {A,B} emit {A,B}, while equal sets emit
                            // nothing. The old set may still hold purchase skus from grantAccess,
                            // so a difference in those alone also emits.
                            if (!entitlements.equals(dtcActiveEntitlements)) {
                                LogHelper.d(TAG, "alerting application of entitlement change");
                                entitlementChangeBroadcast.onNext(dtcActiveEntitlements);
                            }

                            // Cleared and refilled in place, so the Set handed out by
                            // getEntitlements stays the same instance.
                            entitlements.clear();
                            entitlements.addAll(dtcActiveEntitlements);

                            // re-apply purchase activations on top of the refreshed entitlements
                            if (accessStatus != null) {
                                grantAccess(accessStatus);
                            }

                            return results;
                        }
                    });

        }

    }

    @NonNull
    private List<Subscription> sortSubscriptions(@NonNull List<Subscription> subscriptions) {
        List<Subscription> sortedSubscriptions = new ArrayList<>(subscriptions);

        Collections.sort(sortedSubscriptions, new Comparator<Subscription>() {
            @Override
            public int compare(Subscription subA, Subscription subB) {
                if (subA.isActive()) {
                    return -1;
                } else if (subB.isActive()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        return sortedSubscriptions;
    }

    private boolean shouldAddInactiveSubscription(
        @NonNull Subscription inactiveSubscription,
        @NonNull List<Subscription> activeSubscriptions
    ) {
        // An inactive subscription with an empty product list is never kept; e.g. inactive [P1]
        // against results containing P1 gives false, while [P2] with no overlap gives true, with
        // matching decided by Product.equals.
        List<Product> inactiveSubscriptionProducts = inactiveSubscription.getProducts();
        if (inactiveSubscriptionProducts.isEmpty()) {
            return false;
        }

        for (Subscription activeSubscription : activeSubscriptions) {
            for (Product activeSubscriptionProduct : activeSubscription.getProducts()) {
                if (inactiveSubscriptionProducts.contains(activeSubscriptionProduct)) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean hasTempAccess() {
        // Lasts as long as the stored AccessStatus, until grantAccess replaces it.
        return accessStatus != null && accessStatus.isTemporary();
    }

    /**
     * Compares the lower-cased configured ad-free packages, parsed from a JSON string array, with
     * the user's lower-cased sorted entitlements, and any overlap returns true; e.g. config ["x"]
     * and entitlements "X,Y" give true. A parse IOException is logged and yields false, as does a
     * null or empty config array.
     */
    public static boolean hasAdFreeEntitlements() {
        try {
            String adFreePackagesJson = ConfigManagerProvider.getInstance().getPaywallManager().getAdFreeEntitlements().toLowerCase();
            String[] adFreePackages = JsonParser.getInstance().jsonStringToObject(adFreePackagesJson, String[].class);
            String[] entitledPackages = TextUtils.split(getEntitledPackages(false).toLowerCase(), ",");

            if (adFreePackages != null && adFreePackages.length > 0) {
                Set<String> adFreePkgSet = new HashSet<>();
                Collections.addAll(adFreePkgSet, adFreePackages);

                for (String entitledPackage : entitledPackages) {
                    if (adFreePkgSet.contains(entitledPackage)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            CrashlyticsHelper.logException(e);
        }

        return false;
    }


    @NonNull
    public static String getEntitledPackages(boolean encode)    {
        // With encode set and a non-empty list, the packages are inserted into a string-resource
        // format; otherwise the plain list is returned, possibly empty.
        String entitledPackages = getEntitledPackages();
        if (!TextUtils.isEmpty(entitledPackages) && encode){
            return String.format(ESPNFantasyApplication.getSingleton().getString(
                    com.solrotix.fantasy.lm.R.string.entitled_packages_url_format), entitledPackages);
        } else {
            return entitledPackages;
        }
    }

    /**
     * Method to get alphabetized dtc packages for entitled user
     * @return the sorted, comma separated entitlements, or an empty string
     */
    public static String getEntitledPackages() {
        // Reaches the shared instance through a component lookup and returns the empty string
        // without one; e.g. entitlements b and a give "a,b".
        UserEntitlementManager userEntitlementManager = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
        if (userEntitlementManager != null) {
            String entitlementsString = userEntitlementManager.getEntitlementString();
            String[] entitlementArray = TextUtils.split(entitlementsString, ",");
            Arrays.sort(entitlementArray);
            return TextUtils.join(",", entitlementArray);
        }
        return "";
    }

    public boolean isHasActiveSubscriptions() {
        return hasActiveSubscriptions;
    }

    public boolean isHasSubscriptions() {
        return hasSubscriptions;
    }

    @NonNull
    public Set<String> getActiveProviders() {
        return activeProviders;
    }

    public Observable<Set<String>> subscribeToEntitlementChanges() {
        // share() multicasts one subscription to the subject: the subscriber that connects it
        // receives the latest set, while later ones joining while it is connected only see new
        // emissions.
        return entitlementChangeBroadcast.share();
    }

    public String getSubscriberType() {
        return subscriberType;
    }

    @Nullable
    public SubscriptionProvider getSubscriptionProvider() {
        return subscriberProvider;
    }

    /**
     * Temporary access grants every airing; otherwise the airing must allow direct auth and list
     * at least one package. ESPN_EXEC then satisfies any listed package, but an airing with a null
     * or empty package set is not entitled.
     */
    public boolean isDtcEntitledForAiring(@Nullable Airing media) {

        boolean isContentEntitled = hasTempAccess();
        if (!isContentEntitled) {
            if (media != null && media.canDirectAuth()) {
                Set<String> dtcPackages = media.packages();
                if (dtcPackages != null) {
                    for (String dtcPackage : dtcPackages) {
                        if (entitlements.contains(dtcPackage) ||
                                entitlements.contains(ESPN_EXEC)) {
                            isContentEntitled = true;
                            break;
                        }
                    }
                }
            }
        }

        return isContentEntitled;
    }

    /**
     * Filters the streams down to those the user can select
     */
    public List<StreamViewModel> getSelectableStreams(@NonNull List<StreamViewModel> streams) {
        // A stream is selectable when its airing lists no packages or shares one with
        // oomEntitlements plus EPLUS_PRODUCT_NAME; that name counts as valid whether or not the
        // user holds it. E.g. packages {X} pass only if X is in oomEntitlements or equals that
        // name.
        List<StreamViewModel> selectableStreams = new ArrayList<>(streams.size()) ;

        Set<String> validEntitlements;
        if (oomEntitlements != null) {
            validEntitlements = new HashSet<>(oomEntitlements);
        } else {
            validEntitlements = new HashSet<>(1);
        }
        validEntitlements.add(EPLUS_PRODUCT_NAME);

        for (StreamViewModel stream : streams) {
            // This local holds the airing's packages and shadows the entitlements field.
            Set<String> entitlements = stream.getAiring().packages();
            if (entitlements.isEmpty() || !Collections.disjoint(entitlements, validEntitlements)) {
                selectableStreams.add(stream);
            }
        }

        return selectableStreams;
    }
}
