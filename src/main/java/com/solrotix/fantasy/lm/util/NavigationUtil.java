/*
 * Starts activities with a fade-in and fade-out transition in place of the default one. Overloads
 * cover a plain Context, a Fragment, and a Context with a Fragment, so results go back to
 * whichever object started the request.
 */
package com.solrotix.fantasy.lm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solrotix.fantasy.lm.R;

public class NavigationUtil {

    public static void startActivityWithDefaultAnimation(Context context, Intent intent) {
        if (context != null) {
            context.startActivity(intent);
            
            // The custom transition applies only to an Activity; any other context still starts
            // the activity, but without the fade.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        }
    }
    
    public static void startActivityWithDefaultAnimationForResult(Fragment context, Intent intent, int requestCode) {
        // The result goes to the fragment's onActivityResult, while the transition is set on its
        // host activity.
        if (context != null && context instanceof Fragment) {
            context.startActivityForResult(intent, requestCode);
            context.getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }
    

    public static void startActivityWithDefaultAnimationForResult(Context context, Intent intent, int requestCode) {
        // Nothing happens unless the context is an Activity, because activities are started for a
        // result from an Activity.
        if (context != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    public static void startActivityWithDefaultAnimationForResult(Context context, Fragment fragment, Intent intent, int requestCode) {
        // The fragment starts the request so it receives the result, and the Activity context
        // supplies the transition.
        if (fragment != null && fragment instanceof Fragment && context != null && context instanceof Activity) {
            fragment.startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    public static void finishWithAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

}
