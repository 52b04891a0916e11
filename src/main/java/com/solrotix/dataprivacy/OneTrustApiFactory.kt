/*
 * Dagger factory that asks the Retrofit provider for an instance on every get() call and creates a
 * PreferencesService implementation from that interface.
 */
package com.solrotix.dataprivacy

import com.solrotix.dataprivacy.onetrust.PreferencesService
import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit

class OneTrustApiFactory(
    private val module: DataPrivacyModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<PreferencesService> {

    override fun get(): PreferencesService {
        val retrofit = retrofitProvider.get()
        return retrofit.create(PreferencesService::class.java)
    }
}
