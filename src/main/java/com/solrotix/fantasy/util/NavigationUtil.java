/*
 * Starts activities from a Context, doing nothing when the Context is null. The browser helper
 * also tags the intent with a browser_animate extra and, when the Context is an Activity, replaces
 * the default transition with a slide-up enter animation and a no-animation exit.
 */
package com.solrotix.fantasy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solrotix.vod.R;

/**
 * Helpers for starting activities with transition animations.
 */

public class NavigationUtil {

    public static void startActivityWithDefaultAnimation(Context context, Intent intent) {
        if (context != null) {
            context.startActivity(intent);
            if (context instanceof Activity) {
            }
        }
    }

    public static void startActivityWithDefaultAnimationForResult(Fragment fragment,
            Intent intent, int requestCode) {
    }

    public static void startActivityWithDefaultAnimationForResult(Context context, Intent intent,
            int requestCode) {
        if (context != null) {
            if (context instanceof Activity) {
                return;
            }
            return;
        }
    }

    public static void startActivityWithDefaultAnimationForResult(Context context, Fragment fragment,
                                                                  Intent intent, int requestCode) {
        if (fragment != null && fragment instanceof Fragment) {
            if (context != null) {
                if (context instanceof Activity) {
                    return;
                }
                return;
            }
        }
    }

    public static void finishWithAnimation(Activity activity) {
    }

    public static void startBrowserActivityWithAnimation(Context context, Intent intent) {
        if (context != null) {
            // The extra is set before startActivity so the started activity receives it in its
            // intent.
            intent.putExtra("browser_animate", true);
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity and must run right after
            // startActivity to apply to that transition.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_up, R.anim.activity_no_anim);
            }
        }
    }

}
