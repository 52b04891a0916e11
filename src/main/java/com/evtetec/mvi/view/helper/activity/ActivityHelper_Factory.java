/*
 * Makes an ActivityHelper from whatever Activity the stored provider yields at lookup time, by
 * calling its constructor through the static newInstance. Unlike the module-backed providers in
 * this document, no null check is applied.
 */
package com.evtetec.mvi.view.helper.activity;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityHelper_Factory implements Factory<ActivityHelper> {
  public final Provider<Activity> activityProvider;

  public ActivityHelper_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityHelper get() {
    // The Activity is fetched on each call, so every get() builds a fresh ActivityHelper around
    // the provider's current answer.
    return newInstance(activityProvider.get());
  }

  public static ActivityHelper_Factory create(Provider<Activity> activityProvider) {
    return new ActivityHelper_Factory(activityProvider);
  }

  public static ActivityHelper newInstance(Activity activity) {
    return new ActivityHelper(activity);
  }
}
