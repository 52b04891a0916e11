/*
 * Builds a new LogoUploadRepository on each get(), combining the OneId service, the image uploader
 * and the main activity component's MVI cycle facade.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mydisney.OneIdService
import com.melrolio.fantasyservice.logo.ImageUploader
import com.solrotix.fantasy.injection.logo.LogoUploadRepository
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the logo upload repository on the main activity's MVI cycle.
 */
class LogoServiceFactory(
    val module: PresenterModule,
    val oneIdServiceProvider: Provider<OneIdService>,
    val logoServiceProvider: Provider<ImageUploader>,
    val mainActivitySubcomponentProvider: Provider<MainActivityComponent>
) : Factory<LogoUploadRepository> {

    override fun get(): LogoUploadRepository {
        // The uploader comes from logoServiceProvider and goes in as uploadService; only the
        // component's facade reaches the repository.
        return LogoUploadRepository(
            oneIdService = oneIdServiceProvider.get(),
            uploadService = logoServiceProvider.get(),
            mviCycleFacade = mainActivitySubcomponentProvider.get().mviCycleFacade
        )
    }
}
