/*
 * Returns the concrete activity T typed as its AppCompatActivity and FragmentActivity supertypes,
 * and the Application it belongs to.
 */
package com.evtetec.dependencyinjection

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * AppCompat level activity bindings.
 */
abstract class AppCompatActivityModule<T : AppCompatActivity> {

    fun provideAppCompatActivity(activity: T): AppCompatActivity = activity

    fun provideApplication(activity: T): Application = activity.application

    fun provideFragmentActivity(activity: T): FragmentActivity = activity
}
