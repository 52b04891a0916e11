package com.solrotix.utilities.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows and hides an activity's system bars. The level says how much a hide takes away: 0 dims the bars, 1 also
 * hides the status bar, 2 also the navigation bar, 3 also keeps the window immersive; flag 2 makes that immersion
 * sticky. A hide can be delayed; showing cancels a pending hide.
 */
public class SystemUiHelper {
    private final Activity activity;
    private final int level;
    private final int flags;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = this::hide;
    private boolean showing = true;

    public SystemUiHelper(Activity activity, int level, int flags) {
        this.activity = activity;
        this.level = level;
        this.flags = flags;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Before KitKat a hidden navigation bar comes back on any touch, so callers show the bars themselves.
     */
    public boolean isOlderVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public void show() {
        handler.removeCallbacks(hideRunnable);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        showing = true;
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        if (level >= 1) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (level >= 2) {
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (level >= 3) {
            visibility |= (flags & 2) != 0 ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        showing = false;
    }

    public void delayHide(long delayMillis) {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, delayMillis);
    }
}
