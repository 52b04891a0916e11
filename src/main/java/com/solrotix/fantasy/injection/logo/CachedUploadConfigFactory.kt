/*
 * Dagger factory that maps the configured logo upload source to an ImageUploadApi and caches it,
 * so subscribers of one returned stream share the result.
 */
package com.solrotix.fantasy.injection.logo

import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.logo.ImageUploadApi
import dagger.internal.Factory
import dagger.internal.Provider

class CachedUploadConfigFactory constructor(
    private val module: LogoUploadModule,
    private val configurationProvider: Provider<ConfigurationClient>,
) : Factory<Any> {
    override fun get(): Any =
        (
            configurationProvider.get().logoUploadsApi.map { it.create(ImageUploadApi::class.java) }
                .cache() as Any
        )
}
