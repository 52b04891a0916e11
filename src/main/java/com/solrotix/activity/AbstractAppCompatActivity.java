/*
 * Base AppCompat activity that forwards each lifecycle callback to a delegate supplied by the
 * subclass, so shared behaviour lives in the delegate. Setup callbacks call super first and then
 * the delegate, while onPause, onStop, finish and onCreateOptionsMenu call the delegate before
 * super. onCreate also passes the launching intent's extras to an overridable two-argument hook.
 * The summary methods do nothing here, and subclasses still supply getAnalyticsPageData and the
 * delegate.
 */
package com.solrotix.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;

/**
 * A base activity class for AppCompat. Implements all basic functionality while allowing composition
 * via {@code ActivityLifecycleDelegate} by calling it with {@link AppCompatActivity} lifecycle callback methods.
 *
 * @param <T> The specialization of {@link ActivityLifecycleDelegate}.
 */
public abstract class AbstractAppCompatActivity<T extends ActivityLifecycleDelegate>
        extends AppCompatActivity implements AnalyticsSummaryInterface {

    /**
     * Created per activity with the full-screen default; callers change it through
     * getDialogClassification.
     */
    private RouteControllerDialogClassification dialogClassification;
    protected T activityLifecycleDelegate;

    public AbstractAppCompatActivity() {
        super();

        dialogClassification = new RouteControllerDialogClassification();

        // Runs during construction, before the subclass's field initializers, so the returned
        // delegate must not depend on subclass fields. Every callback dereferences it, so it must
        // not be null.
        activityLifecycleDelegate = getActivityLifecycleDelegate();
    }

    @Override
    protected void onPause() {
        activityLifecycleDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityLifecycleDelegate.onStart();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        activityLifecycleDelegate.onUserLeaveHint();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        activityLifecycleDelegate.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityLifecycleDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityLifecycleDelegate.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        activityLifecycleDelegate.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity passes itself both as host and as summary interface, and the delegate runs
        // before the two-argument hook.
        activityLifecycleDelegate.onCreate(this, this, savedInstanceState);
        // Extras are null when there is no intent or it carries none; savedInstanceState is null
        // on a first launch.
        onCreate(savedInstanceState, getIntent() != null ? getIntent().getExtras() : null);
    }

    protected void onCreate(Bundle savedInstanceState, Bundle argumentBundle) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        activityLifecycleDelegate.onCreateOptionsMenu(menu);
        // The delegate cannot affect the return value; whether the menu shows comes from super
        // alone.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        activityLifecycleDelegate.onStop();
        super.onStop();
    }

    @Override
    public void finish() {
        activityLifecycleDelegate.finish();
        super.finish();
    }

    @Override
    public void startSummaryIfNotExists() {

    }

    @Override
    public void stopSummary() {

    }

    @Override
    public void resumeSummary() {

    }

    @Override
    public void pauseSummary() {

    }

    @Override
    public void reportSummary() {

    }

    public RouteControllerDialogClassification getDialogClassification() {
        return dialogClassification;
    }

    public abstract T getActivityLifecycleDelegate();

}
