package com.solrotix.fantasy.injection.logo

import com.melrolio.fantasyservice.configuration.ConfigurationClient
import dagger.internal.Factory
import dagger.internal.Provider

class CachedUploadConfigFactory constructor(
    private val module: LogoUploadModule,
    private val configurationProvider: Provider<ConfigurationClient>,
) : Factory<Any> {
    override fun get(): Any =
        (
            configurationProvider.get().logoUploadsApi.map { it.logoUploads }
                .cache() as Any
        )
}
