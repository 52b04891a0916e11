/*
 * Passes the bread crumber from its provider through unchanged so the presenter module can expose
 * it.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.viewmodel.BreadCrumber
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Supplies the bread crumber for the presenter.
 */
class BreadCrumberFactory(
    val module: PresenterModule,
    val breadCrumberProvider: Provider<BreadCrumber>
) : Factory<BreadCrumber> {

    override fun get(): BreadCrumber {
        // Nothing is wrapped or cached here.
        return breadCrumberProvider.get()
    }
}
