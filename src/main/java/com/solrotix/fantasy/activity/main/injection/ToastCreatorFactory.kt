/*
 * Creates a new ToastCreator on each get(), using the current Activity as its context.
 */
package com.solrotix.fantasy.activity.main.injection

import android.app.Activity
import com.evtetec.paywall.paywall.nudge.ToastCreator
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the toast creator for the current activity.
 */
class ToastCreatorFactory(
    val module: MainActivityModule,
    val activityProvider: Provider<Activity>
) : Factory<ToastCreator> {
    override fun get(): ToastCreator {
        // The Activity itself is the Context, so each ToastCreator is tied to the activity
        // instance it was made for.
        return ToastCreator(
            context = activityProvider.get()
        )
    }
}
