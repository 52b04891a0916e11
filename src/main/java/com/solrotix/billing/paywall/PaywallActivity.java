/*
 * Hosts a paywall screen. onCreate reads the launch intent (tablet flag, notification launch,
 * content, airing, deep-link type, packages and entitlement tags) and builds the environment,
 * config, navigator and view model from it. It then picks which product request to run and mounts
 * the provider's paywall view. Later lifecycle callbacks forward to optional listeners. onStart
 * subscribes the view model to session states, and onStop clears the view model's subscriptions
 * and sends page-view and paywall analytics events. onStart and onBackPressed read viewModel
 * without a null check, so they depend on onCreate having finished.
 */
package com.solrotix.billing.paywall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fentatia.paywall.FentatiaPaywallProvider;
import com.fentatia.paywall.FentatiaPaywallView;
import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.plugin.PluginInitializationException;
import com.evtetec.courier.Courier;
import com.evtetec.telx.dependencyinjection.CourierNode;
import com.solrotix.activity.AbstractAppCompatActivity;
import com.solrotix.billing.R;
import com.solrotix.billing.utils.BaseBamSdkUtils;
import com.solrotix.billing.utils.PaywallManager;
import com.solrotix.http.models.watch.Content;
import com.solrotix.http.models.watch.Stream;
import com.solrotix.watchespn.sdk.Airing;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.PaywallRegions;
import unnamed.PaywallViewModel;
import unnamed.PaywallAnalyticsState;
import unnamed.PaywallCallbacks;
import unnamed.PaywallDependencies;
import unnamed.PaywallConfig;
import unnamed.PaywallEnvironment;
import unnamed.PaywallNavigator;
import unnamed.PaywallViewState;
import unnamed.PaywallCache;
import unnamed.NavigationTracker;
import unnamed.PageTracker;
import unnamed.PageViewEvent;
import unnamed.PaywallAnalyticsEvent;
import unnamed.PaywallRepository;
import unnamed.Injector;
import unnamed.BamSessionInfo;
import unnamed.ErrorReporter;
import unnamed.Logger;

/**
 * Paywall screen: reads launch extras, builds the navigator and view model, loads products and
 * hosts the Fentatia paywall view.
 */
public class PaywallActivity extends AbstractAppCompatActivity<PaywallViewState> {

    /**
     * Used as the log tag when the paywall provider fails to initialize.
     */
    public static final String TAG = PaywallActivity.class.getSimpleName();
    /**
     * Filled by Injector.inject at the top of onCreate. onCreate passes it to the environment and
     * view model, and onStop uses it to send both analytics events.
     */
    @Inject
    @CourierNode("COURIER_PAYWALL")
    public Courier courier;
    @Inject
    public NavigationTracker navigationTracker;
    /**
     * Taken from ViewModelProvider, so it survives configuration changes. getAnalyticsPageData and
     * onStop read its fields, and onCreate sets previousPage from the intent.
     */
    public PageTracker pageTracker;
    public PaywallViewModel viewModel;
    public FentatiaPaywallProvider provider;
    /**
     * Set only when the extra_type extra is non-empty. It stays null when no PaywallContext
     * matches, and it is passed as-is to the navigator.
     */
    public PaywallContext paywallContext;
    public FentatiaPaywallView paywallView;

    public PaywallAnalyticsState analyticsState;

    /**
     * Both listeners start null, and every forward to them is null-checked. visibilityListener is
     * handed to the view model at construction, so onStart and onStop read the view model's copy
     * rather than this field.
     */
    public PaywallCallbacks.LifecycleListener lifecycleListener = null;
    public PaywallCallbacks.VisibilityListener visibilityListener = null;

    @Override
    public PaywallViewState getActivityLifecycleDelegate() {
        // A delegate is created only once PaywallDependencies.component has been set up; otherwise
        // null is returned.
        return PaywallDependencies.component != null ? new PaywallViewState() : null;
    }

    /**
     * The page this screen reports: what its page view event carries.
     */
    @Override
    public Map<String, String> getAnalyticsPageData() {
        // Until onCreate sets pageTracker this returns an empty map; afterwards it holds six keys,
        // and any of them may be null.
        Map<String, String> data = new HashMap<>();
        if (pageTracker != null) {
            data.put("previousPage", pageTracker.previousPage);
            data.put("pageName", pageTracker.pageName);
            data.put("sectionName", pageTracker.sectionName);
            data.put("pageType", pageTracker.pageType);
            data.put("siteSection", pageTracker.siteSection);
            data.put("referrer", pageTracker.referrer);
        }
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first because courier and navigationTracker are used later in this
        // method.
        Injector.inject(this);

        pageTracker = new ViewModelProvider(this).get(PageTracker.class);
        analyticsState = new ViewModelProvider(this).get(PaywallAnalyticsState.class);

        // Missing extras count as a phone. The portrait lock is requested before super.onCreate.
        final boolean isTablet = getIntent().getExtras() != null && getIntent().getExtras().getBoolean("is_tablet");

        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        final BamSessionInfo sessionInfo = BaseBamSdkUtils.INSTANCE.getBamComponent().getSessionInfo();

        Intent data = getIntent();
        // The theme must be set before setContentView so the layout inflates with the dark
        // notification theme.
        if (data != null && data.getBooleanExtra("Launched From Notification", false)) {
            setTheme(R.style.AppTheme_WatchTabDark);
        }

        setContentView(R.layout.activity_paywall);

        Content content = null;
        if (data != null && data.hasExtra("extra_content")) {
            content = getIntent().getParcelableExtra("extra_content");
        }

        final Bundle extras = data != null ? data.getExtras() : null;
        Airing airing = null;
        String entitlement = null;
        if (extras != null) {
            String deepLinkName = extras.getString("extra_type");
            String packages = extras.getString("extra_packages");

            // A deep-link name takes effect only when it is non-empty. If packages contains
            // "ESPN_PLUS_NHL", the result is NHL_DEFAULT whatever the name is. Otherwise the first
            // PaywallContext whose deep-link name matches, ignoring case, is chosen.
            if (!TextUtils.isEmpty(deepLinkName)) {
                PaywallContext matched;
                if (packages == null || !packages.contains("ESPN_PLUS_NHL")) {
                    matched = null;
                    for (PaywallContext candidate : PaywallContext.values()) {
                        if (StringsKt.equals(deepLinkName, candidate.getDeepLinkName(), true)) {
                            matched = candidate;
                            break;
                        }
                    }
                } else {
                    matched = PaywallContext.NHL_DEFAULT;
                }
                paywallContext = matched;
            }

            airing = extras.getParcelable("extra_airing");
            // extra_paywall_tag becomes the final view model argument, while extra_entitlement,
            // read below, is passed separately as sEntitlement.
            entitlement = extras.getString("extra_paywall_tag");
        }

        final PaywallEnvironment environment = new PaywallEnvironment(
                this,
                PaywallDependencies.services.getPaywallManager(),
                PaywallCache.getInstance(),
                PaywallDependencies.services.getTranslationManager(),
                courier);

        final PaywallConfig config = new PaywallConfig(extras, environment, getResources());

        final PaywallNavigator navigator = new PaywallNavigator(
                this,
                content,
                airing,
                config,
                paywallContext,
                sessionInfo,
                PaywallDependencies.services.getPaywallManager());

        String navMethod;
        // Example: a notification launch gives "Alert". Otherwise extra_nav_method is used, and a
        // missing or empty value becomes "DeepLink".
        if (getIntent().getBooleanExtra("Launched From Notification", false)) {
            navMethod = "Alert";
        } else {
            navMethod = getIntent().getStringExtra("extra_nav_method");
            if (TextUtils.isEmpty(navMethod)) {
                navMethod = "DeepLink";
            }
        }
        navigationTracker.setNavMethod(navMethod);
        pageTracker.previousPage = getIntent().getStringExtra("extra_previous_page");

        final BamSessionInfo bamSessionInfo = BaseBamSdkUtils.INSTANCE.getBamComponent().getSessionInfo();
        final PaywallRepository paywallRepository = BaseBamSdkUtils.INSTANCE.getBamComponent().getPaywallRepository();

        String sEntitlement = getIntent().getStringExtra("extra_entitlement");


        viewModel = new PaywallViewModel(
                bamSessionInfo,
                airing,
                content,
                true,
                paywallRepository,
                sEntitlement,
                visibilityListener,
                PaywallDependencies.oneIdService,
                courier,
                navigationTracker,
                pageTracker,
                analyticsState,
                entitlement);
        // The navigator is attached after construction and read back below for its context.
        viewModel.navigator = navigator;

        // Collect the packages this paywall is for, then load the products.
        final Set<String> paywallPackages;
        // Packages are taken from the airing first, then from the union of every stream's
        // packages, then from the entitlement alone, and otherwise left null. Example: streams
        // with packages {A,B} and {B,C} give {A,B,C}.
        if (viewModel.airing != null) {
            paywallPackages = viewModel.airing.packages();
        } else if (viewModel.content != null && viewModel.content.streams != null) {
            HashSet<String> streamPackages = new HashSet<>();
            for (Stream stream : viewModel.content.streams) {
                streamPackages.addAll(stream.packages);
            }
            paywallPackages = streamPackages;
        } else if (viewModel.entitlement == null) {
            paywallPackages = null;
        } else {
            paywallPackages = Collections.singleton(viewModel.entitlement);
        }

        final CompositeDisposable disposables = viewModel.disposables;
        final PaywallRepository repository = viewModel.repository;
        final Context navigatorContext = ((PaywallNavigator) viewModel.navigator).context;
        Single single;
        // With no packages, the default product list is requested.
        if (paywallPackages == null) {
            single = repository.fetchDefaultProducts();
        } else {
            PaywallManager manager = repository.paywallManager;
            JsonObject dtcJson = manager.loadDtcConfig(navigatorContext);
            Gson gson = manager.getGson();
            Object parsed;
            if (!(gson instanceof Gson)) {
                parsed = gson.fromJson(dtcJson, PaywallRegions.class);
            } else {
                parsed = GsonInstrumentation.fromJson(gson, dtcJson, PaywallRegions.class);
            }
            // The regions come from the DTC config JSON that the repository's PaywallManager
            // loads, parsed with that manager's Gson.
            PaywallRegions regions = (PaywallRegions) parsed;
            final HashSet<String> regionPackages = new HashSet<>();
            for (String packageName : paywallPackages) {
            }
            // Only a non-empty regionPackages leads to the chain that fetches all products,
            // narrows them with selectProducts and then loads their details. An empty set falls
            // back to the default products.
            single = !regionPackages.isEmpty()
                    ? repository.fetchProducts()
                            .map(products -> PaywallRepository.selectProducts(regionPackages, products))
                            .flatMap(products -> repository.fetchProductDetails(products))
                    : repository.fetchDefaultProducts();
        }
        // Results arrive on the main thread in onProductsLoaded. The subscription sits in the view
        // model's disposables, so onStop's clear cancels it.
        disposables.add(single.observeOn(AndroidSchedulers.mainThread()).subscribe(viewModel::onProductsLoaded));

        // The stream is prepared to run on the io scheduler and deliver on the main thread, but
        // nothing subscribes to it here.
        viewModel.sessionStates = viewModel.sessionInfo.observeSessionState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // If the plugin fails to initialize, the error is logged and reported, and finish is
        // called.
        try {
            Session bamSession = BaseBamSdkUtils.INSTANCE.getBamSession();
            provider = new FentatiaPaywallProvider.Builder(bamSession)
                    .with(viewModel)
                    .with(new PaywallStrings(null, null))
                    .connect(this);
        } catch (PluginInitializationException e) {
            Logger.error(TAG, "Unable to initialize paywall provider", e);
            ErrorReporter.report(e);
            finish();
        }
        // The view comes from the provider and is added to the layout's container. The navigator
        // receives the same view reference.
        paywallView = provider.createView();
        ((ViewGroup)findViewById(R.id.paywallViewContainer)).addView(paywallView);
        navigator.view = paywallView;

        // Listeners hear onCreate only after the view is in place.
        if (lifecycleListener != null) lifecycleListener.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume requires the view model created in onCreate.
        if (viewModel == null) {
            throw new NullPointerException();
        }
        if (lifecycleListener != null) lifecycleListener.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener != null) lifecycleListener.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        PaywallViewModel vm = viewModel;

        PaywallCallbacks.VisibilityListener listener = vm.visibilityListener;
        if (listener != null) {
            listener.onStart();
        }

        // Each onStart adds a fresh subscription that passes only ready states. Because onStop
        // clears the disposables, subscriptions do not pile up across start and stop cycles.
        vm.disposables.add(vm.sessionObservable.get()
                .filter(PaywallViewModel::isReady)
                .subscribe(vm::onSessionState, vm::onSessionError)
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        final PaywallViewModel vm = viewModel;
        if (vm != null) {
            PaywallCallbacks.VisibilityListener listener = vm.visibilityListener;
            if (listener != null) {
                listener.onStop();
            }
            // Clearing disposes every subscription in the set, including a product load from
            // onCreate that is still running.
            vm.disposables.clear();
        }
        // Both events are sent on every onStop, page view first, built from the current tracker
        // and analytics-state fields.
        courier.send(
                new PageViewEvent(
                        pageTracker.previousPage,
                        pageTracker.pageName,
                        pageTracker.sectionName,
                        pageTracker.pageType,
                        pageTracker.siteSection,
                        pageTracker.referrer));
        courier.send(
                new PaywallAnalyticsEvent(
                        analyticsState.source,
                        analyticsState.tier,
                        analyticsState.offerId,
                        analyticsState.campaign,
                        analyticsState.placement));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request 1672 becomes this activity's result and ends it. Any other result
        // goes to the provider when one exists.
        if (requestCode == 1672) {
            setResult(resultCode);
            finish();
        } else if (provider != null) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        PaywallViewModel viewModel = this.viewModel;
        // Back is routed through the navigator with code 30 and the view model's intent, then the
        // navigator is dismissed. super.onBackPressed is not called, so the default back handling
        // does not run.
        viewModel.navigator.handleBack(30, viewModel.intent);
        viewModel.navigator.dismiss();
    }
}
