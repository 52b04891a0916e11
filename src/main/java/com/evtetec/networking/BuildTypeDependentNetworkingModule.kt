package com.evtetec.networking

import dagger.Module
import dagger.Provides
import okhttp3.Interceptor

/**
 * The interceptors that only a debug build adds. This is the release build's module: it logs no
 * HTTP traffic and mocks no responses, as RetrofitClient's builder adds neither outside a debug
 * build, so both are null and the client is built without them.
 */
@Module
class BuildTypeDependentNetworkingModule {

    @Provides
    fun provideHttpLoggingInterceptor(): Interceptor? = null

    @Provides
    fun provideMockInterceptor(): Interceptor? = null
}
