/*
 * Connects the account link screen to the sign-in session stream, the entitlement manager and the
 * paywall courier. The constructor subscribes at once, so isLoggedIn gives the latest session's
 * flag. linkAccount requests an entitlement session and, on the main thread, either reports
 * completion and closes the view or reports failure and hides the progress bar. view and isNudge
 * are public fields that the screen sets; linkAccount and onImageUrl use view without a null
 * check. Subscriptions are collected in disposables.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.paywall.models.telx.AccountLinkCompleteEvent;
import com.evtetec.paywall.models.telx.AccountLinkFailedEvent;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.solrotix.billing.R;
import com.solrotix.billing.UserEntitlementManager;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Drives the older account link screen: keeps the OneID login state, links a signed-in account by
 * refreshing the entitlement session, shows the nudge image and reports to the paywall courier.
 */
public class AccountLinkPresenter {
    private static final String TAG = "AccountLinkPresenter";

    public AccountLinkView view;
    public boolean isNudge;
    public final NavigationTracker analytics;
    public final Courier events;
    public final PaywallTranslations translations;
    /**
     * Read from the static activator when the presenter is built, so the host must set it before
     * injection; a later change is not seen here.
     */
    public final AccountLinkHost.DeviceProvider deviceProvider = AccountLinkActivator.deviceProvider;
    public final AccountLinkUrlConfig config;
    public final CompositeDisposable disposables = new CompositeDisposable();

    private final UserEntitlementManager userEntitlementManager;
    /**
     * volatile makes a write from the session callback, which runs on whatever thread the stream
     * emits on, visible to readers on other threads.
     */
    private volatile boolean loggedIn;

    @Inject
    public AccountLinkPresenter(NavigationTracker analytics, @CourierNode("COURIER_PAYWALL") Courier events,
            PaywallTranslations translations, AccountLinkUrlConfig config, OneIdService oneIdService,
            UserEntitlementManager userEntitlementManager) {
        this.analytics = analytics;
        this.events = events;
        this.translations = translations;
        this.config = config;
        this.userEntitlementManager = userEntitlementManager;
        // loggedIn stays false until the first session event arrives. An error ends the
        // subscription and leaves the last value in place.
        disposables.add(oneIdService.sessionUpdateEvents()
                .subscribe(session -> loggedIn = session.getLoggedIn(),
                        error -> Logger.error(TAG, "Login state read failed", error)));
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Refreshes the entitlement session of the signed-in account; the screen closes with RESULT_OK once
     * it is linked.
     */
    public void linkAccount() {
        disposables.add(userEntitlementManager.getSession()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    events.send(new AccountLinkCompleteEvent(isNudge));
                    // setResult comes before finish so the closing screen carries RESULT_OK.
                    view.setResult(Activity.RESULT_OK);
                    view.finish();
                }, error -> {
                    Logger.error(TAG, "Account link failed", error);
                    events.send(AccountLinkFailedEvent.INSTANCE);
                    // On failure only the progress bar is hidden, and the screen stays open.
                    view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                }));
    }

    public void onImageUrl(String url) {
        ImageView image = view.findViewById(R.id.account_nudge_img);
        // Glide.with(image) ties the load to the view's lifecycle, so the request is dropped if
        // the view goes away.
        Glide.with(image).load(url).into(image);
    }

    public void onImageUrlError(Throwable error) {
        Logger.error(TAG, "Account link image URL failed", error);
    }
}
