/*
 * Shows the paywall screen. Callers build its launch intent with createIntent, which copies the
 * nav method and, for most nav methods, the article, columnist and previous-page extras. onCreate
 * reads the type, nav method and previous page back from the extras. It then links a
 * PaywallPresenter to a PaywallContextAdapter view, connects a FentatiaPaywallProvider with that
 * presenter, and puts the provider's view into the layout container. The lifecycle callbacks pass
 * start, resume and stop on to the presenter, and activity results go to the provider, except one
 * request code that ends the paywall.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fentatia.paywall.FentatiaPaywallProvider;
import com.fentatia.paywall.FentatiaPaywallView;
import com.jalnovo.sdk.plugin.PluginInitializationException;
import com.solrotix.activity.AbstractAppCompatActivity;
import com.solrotix.fantasy.activity.FantasyActivityLifecycleDelegate;
import com.solrotix.fantasy.analytics.summary.SummaryFacade;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.inapppurchase.paywall.alert.DaggerPaywallActivityComponent;
import com.solrotix.fantasy.lm.R;
import com.solrotix.http.models.watch.Content;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class PaywallActivity extends AbstractAppCompatActivity<FantasyActivityLifecycleDelegate> {

    private static final String TAG = PaywallActivity.class.getSimpleName();

    public static final String EXTRA_NAV_METHOD = "extra_nav_method";
    public static final int REQUEST_CODE_PAYWALL = 138;
    public static final int REQUEST_CODE_PAYWALL_LOGIN = 256;
    public static final String EXTRA_PAYWALL_SHOWN = "extra_paywall_shown";
    public static final String EXTRA_PREVIOUS_PAGE = "extra_previous_page";
    public static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_CONTENT = "extra_content";

    private FentatiaPaywallProvider paywallProvider;

    /**
     * Stays null when the extras have no type, or when fromDeeplink finds no match, and the
     * adapter builder then receives null.
     */
    @Nullable
    private PaywallContext paywallType;
    private PaywallPresenter presenter;

    private FentatiaPaywallView fentatiaPaywallView;

    @Override
    public Map<String, String> getAnalyticsPageData() {
        return null;
    }

    /**
     * used internally to launch paywall and get result
     */
    public static void startActivityWithResult(Activity context, Content content, int requestCode, boolean paywallShown, Bundle bundle) {
        context.startActivityForResult(createIntent(context, content, paywallShown, bundle), requestCode);
    }

    public static Intent createIntent(Context context, Content content, boolean paywallShown, @NonNull Bundle bundle) {
        Intent intent = new Intent(context, PaywallActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        // With SINGLE_TOP, a PaywallActivity already at the top of the task receives this intent
        // instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PaywallActivity.EXTRA_PAYWALL_SHOWN, paywallShown);

        // The bundle must be non-null. A missing nav method is stored as a null extra and skips
        // both checks below.
        String navMethod = bundle.getString(EXTRA_NAV_METHOD);
        intent.putExtra(EXTRA_NAV_METHOD, navMethod);
        // Only the upsell nav method leaves out these extras. Any other non-null method copies
        // them, even when the bundle has none, in which case null values are stored.
        if (navMethod != null && !navMethod.equals("Upsell - Watch on ESPN+")) {
            intent.putExtra("extra_article_id", bundle.getString("extra_article_id"));
            intent.putExtra("extra_columnist", bundle.getString("extra_columnist"));
            intent.putExtra(EXTRA_PREVIOUS_PAGE, bundle.getString(EXTRA_PREVIOUS_PAGE));
        }

        // Only "Article" in any letter case sets a type. onCreate then turns it into
        // PaywallContext.ARTICLE through fromDeeplink.
        if ("Article".equalsIgnoreCase(navMethod)) {
            intent.putExtra(EXTRA_TYPE, "Article");
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerPaywallActivityComponent.builder()
                .bamApplicationComponent(WatchFlavorUtils.INSTANCE.getBamComponent())
                .build()
                .inject(this);
        UserEntitlementManager userEntitlementManager = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();

        Intent intent = getIntent();
        setContentView(R.layout.activity_paywall);
        // With no extras, the deep link and previous page stay "" and paywallType stays null.
        Bundle extras = intent != null ? intent.getExtras() : null;
        String paywallDeepLink = "";
        String previousPage = "";

        if (extras != null) {
            String paywallType = extras.getString(EXTRA_TYPE);
            if (!TextUtils.isEmpty(paywallType)) {
                this.paywallType = PaywallContext.fromDeeplink(paywallType);
            }

            // getString returns null for a missing key, so when extras exist these values can be
            // null despite the "" defaults.
            paywallDeepLink = extras.getString(EXTRA_NAV_METHOD);
            previousPage = extras.getString(EXTRA_PREVIOUS_PAGE);
        }

        PaywallMutationHelper mutationHelper = new PaywallMutationHelper(extras, FantasyPaywallMutationContextProvider.getInstance());
        PaywallContextAdapter view = new PaywallContextAdapter.Builder(this, mutationHelper, userEntitlementManager)
                .setContent(null)
                .setPaywallContext(paywallType)
                .build();

        // The presenter must exist before the provider is built below, because the provider takes
        // it through with(presenter). The location check starts before setView, and subscription
        // changes are observed only after the view is attached.
        presenter = new PaywallPresenter(WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager(), paywallDeepLink, previousPage,
                true, WatchFlavorUtils.INSTANCE.getBamComponent().getPaywallLocationProvider());
        presenter.performLocationCheck();
        presenter.setView(view);
        presenter.observeSubscriptionChanges();
        // On failure the error is logged and reported, the activity finishes before any paywall
        // view is created, and paywallProvider stays null, which onActivityResult checks.
        try {
            paywallProvider = new FentatiaPaywallProvider.Builder(WatchFlavorUtils.INSTANCE.getBamSession())
                    .with(presenter)
                    .with(new PaywallStrings())
                    .connect(this);
        } catch (PluginInitializationException ex) {
            LogHelper.e(TAG, "Unable to initialize paywall provider", ex);
            CrashlyticsHelper.logAndReportException(ex);
            finish();
            return;
        }
        // The same view goes into the layout container and to the adapter, so the presenter's view
        // can drive the provider's view.
        fentatiaPaywallView = paywallProvider.createView();
        ((ViewGroup) findViewById(R.id.paywallViewContainer)).addView(fentatiaPaywallView);
        view.setPaywallView(fentatiaPaywallView);

        IntentFilter mFilter = new IntentFilter("LOGIN_SUCCESSFUL");
        mFilter.addAction("REGISTER_SUCCESSFUL");
        mFilter.addAction("UPDATE_SUCCESSFUL_INTENT");

        reportPaywallView();
    }

    private void reportPaywallView() {
        Map<String, String> dataMap = new HashMap<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SummaryFacade.reportPaywallSummary();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result of this request becomes this activity's result and the paywall closes; for
        // example, RESULT_OK here is returned to the caller as RESULT_OK. Other requests go to the
        // provider only if it connected.
        if (requestCode == 1672) {
            setResult(resultCode);
            finish();
        } else if (paywallProvider != null){
            paywallProvider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public FantasyActivityLifecycleDelegate getActivityLifecycleDelegate() {
        // Created on the first call and reused on later calls.
        if (activityLifecycleDelegate == null) {
            activityLifecycleDelegate = new FantasyActivityLifecycleDelegate();
        }
        return activityLifecycleDelegate;
    }
}
