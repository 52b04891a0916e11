/*
 * Builds helpers bound to the current activity: DialogHelper also takes ActivityHelper and
 * StringHelper, while the Play Services, themed color and themed drawable helpers need only the
 * activity. None of these bindings is scoped, so Dagger creates a new instance for each injection.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.helper.app.ThemedDrawableHelper
import dagger.Module
import dagger.Provides

@Module
class ActivityHelperModule {

    @Provides
    fun provideDialogHelper(activity: Activity, activityHelper: ActivityHelper, stringHelper: StringHelper) =
        DialogHelper(activity, activityHelper, stringHelper)

    @Provides
    fun providerPlayServicesHelper(activity: Activity) = PlayServicesHelper(activity)

    @Provides
    fun providerThemedColorHelper(activity: Activity) = ThemedColorHelper(activity)

    @Provides
    fun providerThemedDrawableHelper(activity: Activity) = ThemedDrawableHelper(activity)
}
