package com.solrotix.fantasy.injection

import com.evtetec.net.RetrofitClient
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds a RetrofitClient against the injected base URL, calling Schedulers.io() and adding a
 * Moshi converter.
 */
class RetrofitClientFactory(
    private val module: ServiceModule,
    private val baseUrl: Provider<String>
) : Factory<RetrofitClient> {

    override fun get(): RetrofitClient {
        return RetrofitClient.Builder()
            .baseUrl(baseUrl.get())
            .scheduler(Schedulers.io())
            .addConverterFactory(MoshiConverterFactory.create())
            .debugLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .build()
            .also {
                // The built client is passed to Preconditions.checkNotNullFromProvides before it is
                // returned; the return value of that call is ignored.
                Preconditions.checkNotNullFromProvides(it)
            }
    }

}
