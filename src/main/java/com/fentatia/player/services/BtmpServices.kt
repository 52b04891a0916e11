/*
 * Starts loading rule lists through the config loader and lets callers overwrite fields of the
 * shared device profile object. bootstrap keeps its subscription in a field, so a new load starts
 * only once no earlier one is live.
 */
package com.fentatia.player.services

import com.fentatia.player.services.loader.ConfigLoader
import com.fentatia.player.services.mediadrm.MediaDrmStatusLifecycleObserver
import com.fentatia.player.stream.config.DeviceProfileData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import javax.inject.a_2

class BtmpServices @a_2 constructor(
    private val mediaDrmStatusLifecycleObserver: MediaDrmStatusLifecycleObserver,
    internal val configLoader: ConfigLoader,
    private val deviceProfileData: DeviceProfileData
) {
    /**
     * Null until bootstrap first runs; a disposed value also lets bootstrap start again.
     */
    private var configLoaderDisposable: Disposable? = null

    fun bootstrap(useDevEnvironment: Boolean = false, suppressNetworkRequest: Boolean = true) {
        // While an earlier chain is live, the call does nothing and its arguments are ignored.
        if (configLoaderDisposable == null || configLoaderDisposable!!.isDisposed) {
            // Rules come from the override first; if that fails, load from disk and then the network.
            configLoaderDisposable = configLoader.populateRulesListFromOverride()
                .O0 { _: Throwable ->
                    timber.log.Timber.d("Continuing to load without using override")
                    configLoader.populateRulesListFromDisk()
                        .e0 {
                            // With the default of true the network is never reached, and
                            // Observable.z0 of an empty list is returned instead.
                            if (!suppressNetworkRequest) {
                                configLoader.populateRulesListFromNetwork(useDevEnvironment)
                            } else {
                                Observable.z0(emptyList())
                            }

                        }
                }.f1()
        }
    }

    /**
     * Each default reads the current value, so omitted arguments keep their values; passing only
     * dataSaver = true leaves the other three fields unchanged.
     */
    fun setDeviceProfileData(
        deviceType: String = deviceProfileData.deviceType,
        market: String = deviceProfileData.market,
        dataSaver: Boolean = deviceProfileData.dataSaver,
        weaponXIds: List<String> = deviceProfileData.weaponXIds
    ) {
        deviceProfileData.deviceType = deviceType
        deviceProfileData.market = market
        deviceProfileData.dataSaver = dataSaver
        deviceProfileData.weaponXIds = weaponXIds
    }
}
