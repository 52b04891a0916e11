/*
 * Dagger factory that builds a LoginRepository through ArticlesModule.articleRepository, resolving
 * the OneIdService on each get while passing the request data on as a provider.
 */
package com.solrotix.fantasy.injection

import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdRequesterModule_ProvideOneIdRequestDataFactory
import com.evtetec.mydisney.OneIdService
import com.solrotix.articleviewer.repository.LoginRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleOneIdRepositoryFactory(
    val module: ArticlesModule,
    oneIdRequestDataFactory: OneIdRequesterModule_ProvideOneIdRequestDataFactory,
    val oneIdServiceProvider: Provider<OneIdService>,
) : Factory<LoginRepository> {

    /**
     * The generated OneIdRequestData factory is kept under its Provider type so it can be passed
     * on unresolved.
     */
    val oneIdRequestDataProvider: Provider<OneIdRequestData> = oneIdRequestDataFactory

    // The request data provider itself is handed on, not a resolved value.
    override fun get(): LoginRepository =
        module.articleRepository(oneIdRequestDataProvider, oneIdServiceProvider.get())
}
