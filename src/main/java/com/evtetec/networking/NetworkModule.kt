package com.evtetec.networking

import android.app.Application
import dagger.Module
import dagger.Provides
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Provides the shared OkHttpClient with its disk cache. The cache file name and its size in bytes
 * come from whoever installs the module.
 */
@Module
class NetworkModule(
    private val cacheFileName: String,
    private val cacheSize: Long
) {

    @Provides
    fun provideCacheFileName(): String = cacheFileName

    @Provides
    fun provideCacheSize(): Long = cacheSize

    /**
     * The cache lives in the application's cache directory, which the system may clear.
     */
    @Provides
    fun provideCacheFile(application: Application, cacheFileName: String): File =
        File(application.cacheDir, cacheFileName)

    @Provides
    fun provideCache(cacheFile: File, cacheFileSize: Long): Cache = Cache(cacheFile, cacheFileSize)

    /**
     * The mock interceptor comes before the logging one; either may be null in a build type that
     * has none, and is then left out.
     */
    @Provides
    fun provideOkHttpClient(
        mockInterceptor: Interceptor?,
        httpLoggingInterceptor: Interceptor?,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .apply { addInterceptorsInOrder(mockInterceptor, httpLoggingInterceptor) }
        .build()
}
