/*
 * Creates a new PreferenceRepository over the application, named ImageSelectorSharedPreference.
 */
package com.solrotix.image.selector.injection

import android.app.Application
import com.evtetec.helper.app.PreferenceRepository
import dagger.internal.Factory
import dagger.internal.Provider

class PreferenceRepositoryProvider(
    private val module: ImageSelectorContextModule,
    private val applicationProvider: Provider<Application>
) : Factory<PreferenceRepository> {
    override fun get(): PreferenceRepository {
        // The application, not the fragment's context, is passed, so no activity reference goes
        // into the repository.
        return PreferenceRepository(
            applicationProvider.get(),
            "ImageSelectorSharedPreference"
        )
    }
}
