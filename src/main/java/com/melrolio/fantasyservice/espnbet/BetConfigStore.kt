package com.melrolio.fantasyservice.espnbet

import com.evtetec.libconfigservice.repository.ConfigRepository
import com.melrolio.fantasyservice.espnbet.model.BetConfig
import com.melrolio.fantasyservice.espnbet.model.BetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class BetConfigStore(
    val repository: ConfigRepository<BetResponse>,
) {
    /**
     * Both values are built on first access only, through the kotlin lazy delegate.
     */
    val modalLazy: Lazy<Moshi> = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    val linkLazy: Lazy<JsonAdapter<BetConfig>> = lazy { modalLazy.value.adapter(BetConfig::class.java) }

    /**
     * The bet config is the JSON carried in the first content entry's custom properties; a
     * response without one gives the default config.
     */
    fun toBetConfig(response: BetResponse): BetConfig =
        response.content.firstNotNullOfOrNull { it.customProperties?.json }
            ?.let { linkLazy.value.fromJson(it) }
            ?: BetConfig()
}
