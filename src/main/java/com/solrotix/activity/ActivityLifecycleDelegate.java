package com.solrotix.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;

/**
 * Provides {@link android.app.Activity} lifecycle events in order to support
 * delegation of common activity implementations.
 *
 * Common modules should be created by passing any {@link android.app.Activity} or framework implementation objects
 * instead of extending common activity type.
 */
public interface ActivityLifecycleDelegate {

    /**
     * @see Activity#onStop()
     */
    void onStop();

    /**
     * @see Activity#onCreateOptionsMenu(Menu)
     */
    void onCreateOptionsMenu(Menu menu);

    /**
     * @see Activity#onCreate(Bundle)
     */
    void onCreate(AppCompatActivity activity, AnalyticsSummaryInterface summaryInterface, Bundle savedInstanceState);

    /**
     * @see Activity#onMultiWindowModeChanged(boolean)
     */
    void onMultiWindowModeChanged(boolean isInMultiWindowMode);

    /**
     * @see Activity#onDestroy()
     */
    void onDestroy();

    /**
     * @see Activity#onResume()
     */
    void onResume();

    /**
     * @see Activity#onUserLeaveHint()
     */
    void onUserLeaveHint();

    /**
     * @see Activity#onPause()
     */
    void onPause();

    /**
     * @see Activity#onRestart()
     */
    void onRestart();

    /**
     * @see Activity#onStart()
     */
    void onStart();

    /**
     * @see Activity#finish()
     */
    void finish();
}
