package com.jalnovo.mel.pcs

import com.jalnovo.mel.pcs.constant.PcsKey
import com.jalnovo.mel.pcs.model.MelAdsConfiguration
import com.jalnovo.mel.pcs.model.PcsConfiguration
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object PcsAdapter {
    /**
     * Default Configuration that is used throughout the SDK unless overridden.
     */
    var defaultConfiguration: PcsConfiguration = PcsConfiguration()

    /**
     * Map of keys to various overrides including ads configuration
     */
    val overrides: MutableMap<PcsKey, Any> = ConcurrentHashMap()

    /**
     * Instance of the Retrofit Service behind the Pcs Adapter
     */
    private val pcsService: PcsService by lazy {
        // Built once, on first use of pcsService, and shared by every later call.
        val okHttpClient = OkHttpClient.Builder()
            .f(10000L, TimeUnit.MILLISECONDS)
            .V(false)
            .build()

        val moshi = Moshi.Builder()
            .build()

        // The base URL is only a placeholder Retrofit requires; service calls have to supply full
        // URLs to reach a real host.
        Retrofit.Builder()
            .baseUrl("https://localhost")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(PcsService::class.java)
    }

    /**
     * Gets the current configuration taking into account any overrides
     *
     * @return [PcsConfiguration]
     */
    fun getConfiguration(): PcsConfiguration {
        // An ads override replaces the default wholesale; a stored value of any other type fails
        // this cast with ClassCastException.
        val adsConfiguration = (overrides[PcsKey.ADS_CONFIGURATION]
            ?: defaultConfiguration.adsConfiguration) as MelAdsConfiguration

        // A new instance is built on each call, so later changes to overrides or
        // defaultConfiguration show up on the next call without touching earlier results.
        return PcsConfiguration(adsConfiguration)
    }

    /**
     * Gets the ads configuration related to the MEL SDK
     *
     * @return [MelAdsConfiguration]
     */
    fun getAdsConfiguration(): MelAdsConfiguration = getConfiguration().adsConfiguration
}
