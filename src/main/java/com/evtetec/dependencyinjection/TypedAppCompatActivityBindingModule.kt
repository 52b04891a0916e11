/*
 * Declares three ways to expose one activity of type T, as Activity, AppCompatActivity and
 * FragmentActivity; implementers supply each body.
 */
package com.evtetec.dependencyinjection

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * Bindings for an [AppCompatActivity].
 */
interface TypedAppCompatActivityBindingModule<T : AppCompatActivity> {
    fun provideActivity(activity: T): Activity

    fun provideAppCompatActivity(activity: T): AppCompatActivity

    fun provideFragmentActivity(activity: T): FragmentActivity
}
