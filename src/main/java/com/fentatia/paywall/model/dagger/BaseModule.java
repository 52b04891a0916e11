/*
 * Dagger module base that keeps the activity and session given at construction and builds objects
 * from that activity, for subclasses such as PaywallModule to expose through a component.
 */
package com.fentatia.paywall.model.dagger;

import android.app.Activity;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.fentatia.paywall.view.PaywallViewHelper;
import com.jalnovo.sdk.Session;

import dagger.Provides;

@dagger.Module
public abstract class BaseModule {

    public Session bamSdkSession;
    public Activity activity;

    public BaseModule(Activity activity, Session bamSdkSession) {
        this.activity = activity;
        this.bamSdkSession = bamSdkSession;
    }

    @Provides
    public StringKeyOverrideStrings getStringKeyOverrideStrings() {
        // Built from the activity, its resources and a fixed "en" argument. A new instance is made
        // on every call because the method has no scope.
        return new StringKeyOverrideStrings(activity, activity.getResources(), "en");
    }

    @Provides
    public PaywallViewHelper getPaywallViewHelper() {
        return new PaywallViewHelper(activity);
    }
}
