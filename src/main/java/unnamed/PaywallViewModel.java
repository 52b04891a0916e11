/*
 * Holds the paywall screen's collaborators and serves as the paywall view's listener. Dismiss,
 * register, login and TV provider clicks go to the navigator or the identity flow. A purchase
 * click only records the offer and campaign in analyticsState. Restore and redemption results pass
 * through hasAccess, and closing with access hands the shared intent to
 * navigator.finishWithAccess. Session state, loaded products and store products are stored as they
 * are delivered, for other code to read.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.calvetra.iap.CalvetraIAPProduct;
import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;
import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdRequestData;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.telx.event.ErrorEvent;
import com.fentatia.paywall.FentatiaPaywallListener;
import com.fentatia.paywall.interaction.ConfigurationJsonProvider;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallItem;
import com.jalnovo.sdk.purchase.AccessStatus;
import com.jalnovo.sdk.purchase.ActivationStatus;
import com.jalnovo.sdk.purchase.PurchaseActivation;
import com.jalnovo.sdk.session.SessionState;
import com.solrotix.http.models.watch.Content;
import com.solrotix.watchespn.sdk.Airing;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The older Java paywall screen's state and the paywall view's listener: sign-in goes through the
 * identity flow, the TV provider button opens the account link screen, and the screen closes with
 * access only when a restore or redemption reports an active purchase.
 */
public final class PaywallViewModel implements FentatiaPaywallListener {
    public static final String TAG = PaywallViewModel.class.getSimpleName();

    public final BamSessionInfo sessionInfo;
    public final Airing airing;
    public final Content content;
    /**
     * Whether the paywall closes by itself once a restore gives access.
     */
    public final boolean dismissOnAccess;
    public final PaywallRepository repository;
    public final String sEntitlement;
    public final PaywallCallbacks.VisibilityListener visibilityListener;
    public final OneIdService oneIdService;
    public final Courier courier;
    public final NavigationTracker navigationTracker;
    public final PageTracker pageTracker;
    public final PaywallAnalyticsState analyticsState;
    public final String entitlement;

    /**
     * The constructor does not set this, so it must be assigned before the callbacks that use it,
     * such as the clicks, getJsonProvider and a restore or redemption that grants access;
     * otherwise they throw a NullPointerException.
     */
    public PaywallNavigator navigator;
    /**
     * Collects each subscription that launchIdentityFlow makes.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The result handed back to the paywall's caller.
     */
    public final Intent intent = new Intent();
    public Observable<SessionState> sessionStates;
    /**
     * The lambda reads sessionStates each time get() is called, so it returns whatever was
     * assigned last, not the null held at construction.
     */
    public final Provider<Observable<SessionState>> sessionObservable = () -> sessionStates;
    public SessionState sessionState;
    public Object products;
    /**
     * Starts empty and is never null, because onProductsReceived replaces a null map with an empty
     * one.
     */
    public Map<String, CalvetraIAPProduct> storeProducts = Collections.emptyMap();

    public PaywallViewModel(BamSessionInfo sessionInfo, Airing airing, Content content, boolean dismissOnAccess,
                            PaywallRepository repository, String sEntitlement,
                            PaywallCallbacks.VisibilityListener visibilityListener, OneIdService oneIdService,
                            Courier courier, NavigationTracker navigationTracker, PageTracker pageTracker,
                            PaywallAnalyticsState analyticsState, String entitlement) {
        this.sessionInfo = sessionInfo;
        this.airing = airing;
        this.content = content;
        this.dismissOnAccess = dismissOnAccess;
        this.repository = repository;
        this.sEntitlement = sEntitlement;
        this.visibilityListener = visibilityListener;
        this.oneIdService = oneIdService;
        this.courier = courier;
        this.navigationTracker = navigationTracker;
        this.pageTracker = pageTracker;
        this.analyticsState = analyticsState;
        this.entitlement = entitlement;
        // The tier is set at construction, so analytics carry it before any click.
        analyticsState.tier = entitlement;
    }

    /**
     * Only settled sessions (logged in or out) are handed to onSessionState.
     */
    public static boolean isReady(SessionState state) {
        // Any other state, and null, gives false, because instanceof is false for null.
        return state instanceof SessionState.LoggedIn || state instanceof SessionState.LoggedOut;
    }

    public void onSessionState(SessionState state) {
        sessionState = state;
    }

    public void onSessionError(Throwable error) {
        ErrorReporter.report(error);
    }

    public void onProductsLoaded(Object products) {
        this.products = products;
    }

    /**
     * Access means at least one active purchase; a missing status gives none.
     */
    public static boolean hasAccess(AccessStatus accessStatus) {
        // A null status or purchase list gives false, and an empty list falls through to false.
        // For [non-active, ACTIVE], the loop returns true at the second entry.
        if (accessStatus == null || accessStatus.getPurchases() == null) {
            return false;
        }
        for (PurchaseActivation activation : accessStatus.getPurchases()) {
            if (activation.getStatus() == ActivationStatus.ACTIVE) {
                return true;
            }
        }
        return false;
    }

    private void launchIdentityFlow() {
        // OneIdRequestData needs an Activity, so when the navigator's context is not one, the
        // click does nothing.
        if (navigator.context instanceof Activity) {
            // Identity flow events are only logged; errors go to onSessionError and on to
            // ErrorReporter.
            disposables.add(oneIdService.launchIdentityFlow(new OneIdRequestData((Activity) navigator.context))
                    .subscribe(event -> Logger.debug(TAG, "Identity flow: " + event), this::onSessionError));
        }
    }

    @Override
    public void dismissClicked(PaywallButton button) {
        navigator.dismiss();
    }

    @Override
    public void registerClicked(PaywallButton button) {
        launchIdentityFlow();
    }

    @Override
    public void loginClicked(PaywallButton button) {
        launchIdentityFlow();
    }

    @Override
    public void mvpdClicked(PaywallButton button) {
        // The button's tracking string is passed as the account link argument.
        navigator.openAccountLink(button.getTrackingString());
    }

    @Override
    public void purchaseClicked(PaywallButton button) {
        // This method only records the offer and campaign for analytics; it starts no purchase.
        analyticsState.offerId = button.getSku();
        analyticsState.campaign = button.getTrackingString();
    }

    @Override
    public void restoreClicked(PaywallItem button) {
        Logger.debug(TAG, "Restore requested");
    }

    @Override
    public void onPurchaseSuccess(CalvetraIAPPurchase purchase) {
        // Access is granted only once the purchase is redeemed.
        Logger.debug(TAG, "Purchase made, awaiting redemption: " + purchase.getSku());
    }

    @Override
    public void onPurchaseError(CalvetraIAPResult result) {
        Logger.debug(TAG, "Purchase failed: " + result);
    }

    @Override
    public void onPurchaseCanceled() {
        Logger.debug(TAG, "Purchase cancelled");
    }

    @Override
    public void onProductsReceived(Map<String, CalvetraIAPProduct> products) {
        // A null map is stored as an empty one, which keeps storeProducts non-null.
        storeProducts = products != null ? products : Collections.emptyMap();
    }

    @Override
    public void onInternalError(String message) {
        // String.valueOf turns a null message into "null", so the event always gets a string.
        courier.send(new ErrorEvent(String.valueOf(message)));
    }

    @Override
    public boolean onPurchasesRestored(AccessStatus accessStatus) {
        // Both conditions are needed: with dismissOnAccess false and an active purchase, close is
        // false and the screen stays. The return value tells the caller whether the screen closed.
        boolean close = dismissOnAccess && hasAccess(accessStatus);
        if (close) {
            navigator.finishWithAccess(intent);
        }
        return close;
    }

    @Override
    public void onRestoreError(String message) {
        Logger.debug(TAG, "Restore failed: " + message);
    }

    @Override
    public void onPurchasesRedeemed(AccessStatus accessStatus) {
        // Unlike a restore, a redemption with access closes the screen whatever dismissOnAccess
        // is.
        if (hasAccess(accessStatus)) {
            navigator.finishWithAccess(intent);
        }
    }

    @Override
    public void onRedemptionError(String message) {
        Logger.debug(TAG, "Redemption failed: " + message);
    }

    @Override
    public void onPaywallInitializationError(Throwable throwable) {
        courier.send(new ErrorEvent(throwable));
    }

    @Override
    public ConfigurationJsonProvider getJsonProvider() {
        // The paywall's configuration JSON comes from the navigator, so this also needs the
        // navigator to be set.
        return navigator.config;
    }

    @Override
    public Set<String> getCurrencyWhitelist() {
        // The currency whitelist comes from the repository's paywall manager.
        return repository.paywallManager.getCurrencyWhiteList();
    }
}
