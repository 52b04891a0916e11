/*
 * Tracks where the paywall activity is in its lifecycle as a Lifecycle.State. Create, restart and
 * stop map to CREATED, start to STARTED, resume to RESUMED and destroy to DESTROYED, while pause
 * changes only the resumed flag. It also records a user leave hint, multi-window mode, a finish
 * request and the options menu.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.solrotix.activity.ActivityLifecycleDelegate;
import com.solrotix.activity.AnalyticsSummaryInterface;

/**
 * The older Java paywall screen's lifecycle delegate: records where the screen is in its lifecycle.
 */
public final class PaywallViewState implements ActivityLifecycleDelegate {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    public boolean resumed;
    public boolean leftByUser;
    public boolean inMultiWindowMode;
    public boolean finishing;
    public Menu optionsMenu;

    @Override
    public void onCreate(AppCompatActivity activity, AnalyticsSummaryInterface summaryInterface, Bundle savedInstanceState) {
        state = Lifecycle.State.CREATED;
    }

    @Override
    public void onRestart() {
        // A restart comes after a stop, so the state stays CREATED until onStart.
        state = Lifecycle.State.CREATED;
    }

    @Override
    public void onStart() {
        state = Lifecycle.State.STARTED;
    }

    @Override
    public void onResume() {
        state = Lifecycle.State.RESUMED;
        resumed = true;
        // Cleared on each resume, so it reflects only the latest departure.
        leftByUser = false;
    }

    @Override
    public void onPause() {
        // The state keeps RESUMED after a pause until onStop; use resumed to tell whether the
        // screen is in the foreground.
        resumed = false;
    }

    @Override
    public void onStop() {
        state = Lifecycle.State.CREATED;
    }

    @Override
    public void onDestroy() {
        state = Lifecycle.State.DESTROYED;
    }

    @Override
    public void onUserLeaveHint() {
        leftByUser = true;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        inMultiWindowMode = isInMultiWindowMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
    }

    @Override
    public void finish() {
        // This only records the request; the method does not finish the activity.
        finishing = true;
    }
}
