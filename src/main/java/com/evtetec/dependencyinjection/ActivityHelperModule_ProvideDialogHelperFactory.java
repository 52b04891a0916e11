/*
 * Supplies a DialogHelper by handing an Activity, an ActivityHelper and a StringHelper to
 * ActivityHelperModule. On each call, get() pulls all three from their providers and passes them
 * to the static provideDialogHelper, which calls the module and rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityHelperModule_ProvideDialogHelperFactory
    implements Factory<DialogHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private ActivityHelperModule_ProvideDialogHelperFactory(
      ActivityHelperModule module,
      Provider<Activity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static ActivityHelperModule_ProvideDialogHelperFactory create(
      ActivityHelperModule module,
      Provider<Activity> activityProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    // This is the only construction path. Its argument order must line up with the constructor's,
    // and the distinct provider types let the compiler check that order.
    return new ActivityHelperModule_ProvideDialogHelperFactory(
        module, activityProvider, activityHelperProvider, stringHelperProvider);
  }

  public static DialogHelper provideDialogHelper(
      ActivityHelperModule instance,
      Activity activity,
      ActivityHelper activityHelper,
      StringHelper stringHelper) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    DialogHelper dialogHelper = instance.provideDialogHelper(activity, activityHelper, stringHelper);
    Preconditions.checkNotNullFromProvides(dialogHelper);
    return dialogHelper;
  }

  @Override
  public DialogHelper get() {
    // Java evaluates these arguments left to right, so the Activity is fetched first, then the
    // ActivityHelper, then the StringHelper.
    return provideDialogHelper(
        module, activityProvider.get(), activityHelperProvider.get(), stringHelperProvider.get());
  }
}
