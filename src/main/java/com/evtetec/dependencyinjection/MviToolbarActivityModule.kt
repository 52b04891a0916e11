/*
 * Adds to the typed AppCompat bindings one method exposing T as MviToolbarActivity<*>.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.MviToolbarActivity

/**
 * Bindings for an [MviToolbarActivity].
 */
interface MviToolbarActivityModule<T : MviToolbarActivity<*>> : TypedAppCompatActivityBindingModule<T> {
    fun provideMviToolbarActivity(activity: T): MviToolbarActivity<*>
}
