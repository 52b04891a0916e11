/*
 * Shows a full-screen prompt that asks the user to link an account, in either a nudge or a
 * non-nudge mode. launch or launchForResult passes the navigation method and the nudge flag as
 * extras. onCreate locks phones to portrait, wires the injected presenter, fills in translated
 * texts, and subscribes to a device-specific link-URL pipeline whose Disposable the presenter
 * holds until onDestroy. The primary button either links the account or starts the login flow, and
 * the secondary button and back key finish the activity with a result code. Start and stop are
 * forwarded to New Relic and to an optional lifecycle listener.
 */
package com.solrotix.billing.nudge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.evtetec.log.DevLog;
import com.solrotix.billing.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import unnamed.AccountLinkActivator;
import com.evtetec.paywall.models.telx.AccountLinkSkipEvent;
import unnamed.AccountLinkHost;
import unnamed.AccountLinkPresenter;
import com.evtetec.paywall.models.telx.AccountLinkSetupEvent;
import com.evtetec.paywall.models.telx.AccountLinkFullTakeoverEvent;
import unnamed.AccountLinkUrlConfig;
import unnamed.AccountLinkView;
import dagger.android.AndroidInjection;
import unnamed.FunctionAdapter;
import unnamed.HandsetUrlMapper;
import unnamed.LinkUrlConsumer;
import unnamed.LinkUrlErrorConsumer;
import unnamed.LoginFlowRequest;
import unnamed.LoginListener;
import unnamed.LoginPluginProvider;
import unnamed.TabletUrlMapper;

/**
 * Serves as the presenter's view (onCreate assigns presenter.view = this) and is passed as the
 * context of the LoginFlowRequest when login starts.
 */
@Instrumented
public class AccountLinkActivity extends AppCompatActivity implements AccountLinkView, LoginListener, TraceFieldInterface {

    //UI
    public AppCompatImageView nudgeImageView;
    public TextView headlineTextView;
    public TextView bodyTextView;
    public ProgressBar progressBar;
    public Button primaryButton;
    public TextView secondaryButton;
    /**
     * Set once in onCreate from AccountLinkActivator.deviceProvider; it is false when that
     * provider is null, and a false value locks the screen to portrait.
     */
    public boolean isTablet;

    //Model
    public boolean isNudge;
    /**
     * Captured from the static AccountLinkActivator field when the activity is constructed, so
     * later changes to that field do not reach this instance; null disables forwarding in onStart
     * and onStop.
     */
    public AccountLinkHost.LifecycleListener lifecycleListener;

    /**
     * Null until AndroidInjection.inject runs in onCreate, so no code that uses the presenter may
     * run before that call.
     */
    @Inject public AccountLinkPresenter presenter;

    public Trace _nr_trace;

    public AccountLinkActivity() {
        this.lifecycleListener = AccountLinkActivator.lifecycleListener;
    }

    /**
     * Starts the screen without expecting a result; the extras are read back in onCreate.
     */
    public static void launch(Context callingContext, String navMethod, boolean isNudge) {
        callingContext.startActivity(new Intent(callingContext, AccountLinkActivity.class)
            .putExtra(extra_nav_method, navMethod)
            .putExtra(extra_nudge, isNudge));
    }

    /**
     * Uses result_code (1672) as the request code, so the caller's onActivityResult receives that
     * request code together with the result set here.
     */
    public static void launchForResult(Activity callingActivity, String navMethod, boolean isNudge) {
        callingActivity.startActivityForResult(new Intent(callingActivity, AccountLinkActivity.class)
            .putExtra(extra_nav_method, navMethod)
            .putExtra(extra_nudge, isNudge), result_code);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    //Callbacks

    @Override
    public void onBackPressed()
    {
        // The result is set before super.onBackPressed, which finishes the activity by default, so
        // the caller receives RESULT_BACK_PRESSED.
        setResult(RESULT_BACK_PRESSED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // enterMethod is attempted once; onCreate carries on if it throws NoSuchFieldError.
        TraceMachine.startTracing("AccountLinkActivity");
        try {
            TraceMachine.enterMethod(null, "AccountLinkActivity#onCreate", null);
        } catch (NoSuchFieldError e) {
        }

        // Without a device provider the device counts as a phone, so isTablet is false and the
        // screen is locked to portrait.
        boolean isTab = false;
        AccountLinkHost.DeviceProvider accountLinkProvider = AccountLinkActivator.deviceProvider;
        if (accountLinkProvider != null) {
            if (AccountLinkActivator.deviceProvider
                .isTablet()) {
                isTab = true;
            }
        }
        this.isTablet = isTab;
        if (!this.isTablet) {
            // The requested orientation is set before super.onCreate and setContentView, so the
            // layout is created in portrait on phones.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_account_link);

        //Configure UI
        headlineTextView = (TextView) findViewById(R.id.account_nudge_tv_headline);
        bodyTextView = (TextView) findViewById(R.id.account_nudge_tv_body);
        nudgeImageView = (AppCompatImageView) findViewById(R.id.account_nudge_img);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        primaryButton = (Button) findViewById(R.id.account_nudge_btn_primary);
        primaryButton.setOnClickListener(view -> onPrimaryClicked());
        secondaryButton = (TextView) findViewById(R.id.account_nudge_btn_secondary);
        secondaryButton.setOnClickListener(this::onSecondaryClicked);

        //Acquire Extra Data
        Intent intent = getIntent();
        // A missing nudge extra reads as false; a missing nav method is null and appears as "null"
        // in the log line.
        this.isNudge = intent.getBooleanExtra(extra_nudge, false);
        String navMethod = intent.getStringExtra(extra_nav_method);
        DevLog.INSTANCE.getDebug().invoke(String.format("Account Link Opened: NavMethod: %s; Is Nudge: %b", navMethod, isNudge));

        //Initialize Presenter
        presenter.view = this;
        presenter.isNudge = this.isNudge;
        presenter.analytics.setNavMethod(navMethod);
        presenter.events.send(AccountLinkFullTakeoverEvent.INSTANCE);

        //Configure Buttons
        bodyTextView.setText(presenter.translations.getTranslation(presenter.isLoggedIn() ? "iap.Link_Text_Logged_In"
            : (presenter.deviceProvider != null ? presenter.deviceProvider.isTablet() : false)
                ? "iap.Link_Text_Tablet" : "iap.Link_Text_Phone"));
        headlineTextView.setText(presenter.translations.getTranslation("iap.Link_Title"));
        // The primary button's label matches its action in onPrimaryClicked: "my account" when
        // logged in, "log in or sign up" otherwise.
        primaryButton.setText(presenter.isLoggedIn() ?
            presenter.translations.getTranslation("iap.Link_My_Account") :
            presenter.translations.getTranslation("base.logInOrSignUp"));
        secondaryButton.setText(presenter.translations.getTranslation("iap.Not_Now"));

        //Load the link url for the device type
        AccountLinkHost.DeviceProvider deviceProvider = presenter.deviceProvider;
        Observable observable;
        // Both branches build the same pipeline, the config's observable mapped by a URL mapper
        // and then by a DTC URL function wrapped in FunctionAdapter, but with tablet or handset
        // types. A null provider selects the handset branch.
        if (deviceProvider != null ? deviceProvider.isTablet() : false) {
            AccountLinkUrlConfig config = presenter.config;
            Observable urlObservable = config.createObservable(this).map(new TabletUrlMapper<>(config));
            TabletDtcUrlFunction dimensionFunction = new TabletDtcUrlFunction(config.dtcUrlBuilder);
            observable = urlObservable.map(new FunctionAdapter(dimensionFunction));
        } else {
            AccountLinkUrlConfig config = presenter.config;
            Observable urlObservable = config.createObservable(this).map(new HandsetUrlMapper<>(config));
            HandsetDtcUrlFunction dimensionFunction = new HandsetDtcUrlFunction(config.dtcUrlBuilder);
            observable = urlObservable.map(new FunctionAdapter(dimensionFunction));
        }
        // The success and error consumers both receive the presenter, and adding the Disposable to
        // presenter.disposables lets onDestroy cancel the subscription.
        Disposable disposable = observable.subscribe(new LinkUrlConsumer(presenter), new LinkUrlErrorConsumer(presenter));
        presenter.disposables.add(disposable);
        TraceMachine.exitMethod();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposables are disposed only if that has not already happened, which ends the URL
        // subscription when the activity is destroyed.
        if (!presenter.disposables.isDisposed()) {
            presenter.disposables.dispose();
        }
    }

    @Override
    public void onStart() {
        // New Relic's state monitor is notified before super.onStart; onStop does the same before
        // super.onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        AccountLinkHost.LifecycleListener listener = this.lifecycleListener;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        super.onStop();
        AccountLinkHost.LifecycleListener listener = this.lifecycleListener;
        if (listener != null) {
            listener.onStop();
        }
    }

    //Button Clicks

    public void onSecondaryClicked(View view) {
        presenter.events.send(AccountLinkSkipEvent.INSTANCE);
        setResult(RESULT_ANONYMOUS);
        finish();
    }

    /**
     * When logged in, the progress bar is shown while the presenter links the account; otherwise
     * the login plugin starts with this activity as the request's context. The setup event is sent
     * in both cases.
     */
    public void onPrimaryClicked() {
        if (presenter.isLoggedIn()) {
            progressBar.setVisibility(View.VISIBLE);
            presenter.linkAccount();
        } else {
            //Launch the login flow
            LoginPluginProvider loginPluginProvider = LoginPluginProvider.getInstance();
            loginPluginProvider.startLogin(new LoginFlowRequest(this));
        }

        presenter.events.send(AccountLinkSetupEvent.INSTANCE);
    }

    /**
     * Request code used by launchForResult; RESULT_BACK_PRESSED and RESULT_ANONYMOUS are the
     * result codes set by the back key and the secondary button.
     */
    public static final int result_code = 1672;
    public static final int RESULT_BACK_PRESSED = 101;
    public static final int RESULT_ANONYMOUS = 101;
    /**
     * The extra keys are private, so callers supply these values through launch or
     * launchForResult.
     */
    private static final String extra_nudge = "extra_nudge";
    private static final String extra_nav_method = "extra_nav_method";
}
