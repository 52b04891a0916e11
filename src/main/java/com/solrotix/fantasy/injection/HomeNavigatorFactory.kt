/*
 * Builds a main-activity navigator around the activity held by the instance factory.
 */
package com.solrotix.fantasy.injection

import android.app.Activity
import com.solrotix.fantasy.router.MainActivityNavigator
import dagger.internal.Factory
import dagger.internal.InstanceFactory

public class HomeNavigatorFactory(
    private val module: AccountHoldHelperModule,
    private val activityProvider: InstanceFactory<Activity>
) : Factory<MainActivityNavigator> {
    /**
     * Each call creates a new navigator; the module is not used.
     */
    override fun get(): MainActivityNavigator {
        return MainActivityNavigator(activityProvider.get())
    }
}
