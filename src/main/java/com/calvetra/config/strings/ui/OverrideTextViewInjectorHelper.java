/*
 * Finds the view injector by walking the Context: a HasOverrideTextViewInjector supplies it, an
 * Activity defers to its Application, another ContextWrapper recurses into its base context, else
 * a RuntimeException.
 */
package com.calvetra.config.strings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.calvetra.config.strings.ui.dagger.HasOverrideTextViewInjector;
import com.calvetra.config.strings.ui.dagger.OverrideTextViewInjector;

class OverrideTextViewInjectorHelper {

    /**
     * Constructing this helper always throws; call the static method.
     */
    public OverrideTextViewInjectorHelper() {
        throw new UnsupportedOperationException();
    }

    public static OverrideTextViewInjector getOverrideTextViewInjector(Context context) {
        if (context instanceof HasOverrideTextViewInjector) {
            return ((HasOverrideTextViewInjector) context).getOverrideTextViewInjector();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return getOverrideTextViewInjector(activity.getApplication());
        } else if (context instanceof ContextWrapper) {
            return getOverrideTextViewInjector(((ContextWrapper) context).getBaseContext());
        } else {
            throw new RuntimeException("Unable to find OverrideTextViewInjector. " +
                "The Activity or Application must implement OverrideTextViewInjector.");
        }
    }
}
