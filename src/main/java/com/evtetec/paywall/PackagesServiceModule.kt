/*
 * Dagger module that builds the packages API client from the shared Retrofit single and wraps it
 * in a PackagesService. The repository single is cached, so each provided single creates its
 * repository once and then replays it to every subscriber.
 */
package com.evtetec.paywall

import dagger.Module
import dagger.Provides
import io.reactivex.Single
import unnamed.PackagesRepository
import unnamed.PackagesService
import unnamed.RetrofitService

@Module
class PackagesServiceModule {
    @Provides
    fun providePackagesRepository(retrofitService: RetrofitService): Single<PackagesRepository> {
        return retrofitService.retrofitSingle.map {
            it.create(PackagesRepository::class.java)
        }.cache()
    }

    @Provides
    fun providePackagesService(packagesRepository: Single<PackagesRepository>): PackagesService {
        return PackagesService(packagesRepository)
    }
}
