/*
 * Supplies DialogHelper instances to Dagger: the factory holds one provider per constructor
 * dependency, and each get() call pulls an activity, an ActivityHelper and a StringHelper from
 * them and builds a new DialogHelper.
 */
package com.evtetec.mvi.view.helper.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mvi.view.helper.app.StringHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogHelper_Factory implements Factory<DialogHelper> {
  public final Provider<AppCompatActivity> activityProvider;

  public final Provider<ActivityHelper> activityHelperProvider;

  public final Provider<StringHelper> stringHelperProvider;

  public DialogHelper_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static DialogHelper_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new DialogHelper_Factory(activityProvider, activityHelperProvider, stringHelperProvider);
  }

  /**
   * Builds straight from already-resolved dependencies, so a caller that holds the three objects
   * can skip the providers.
   */
  public static DialogHelper newInstance(AppCompatActivity activity, ActivityHelper activityHelper,
      StringHelper stringHelper) {
    return new DialogHelper(activity, activityHelper, stringHelper);
  }

  @Override
  public DialogHelper get() {
    // Nothing is cached here, so every call yields a new DialogHelper; whether the dependencies
    // are shared between calls depends only on what the providers return.
    return newInstance(activityProvider.get(), activityHelperProvider.get(), stringHelperProvider.get());
  }
}
