/*
 * Derives three activity-scoped services from an activity, each read fresh from the activity on
 * every call.
 */
package com.evtetec.dependencyinjection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

class AppCompatActivityExtensionModule {

    fun provideSavedStateRegistry(activity: AppCompatActivity): SavedStateRegistry = activity.savedStateRegistry

    /**
     * Accepts any FragmentActivity, not only AppCompatActivity, because supportFragmentManager is
     * defined there.
     */
    fun provideSupportFragmentManager(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

    /**
     * The activity itself serves as the owner, so view models obtained through it live as long as
     * the activity.
     */
    fun provideViewModelStoreOwner(activity: AppCompatActivity): ViewModelStoreOwner = activity
}
