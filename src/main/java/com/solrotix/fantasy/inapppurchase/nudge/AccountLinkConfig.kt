/*
 * Reads the handset image URL from the paywall manager's nudge config and turns it into a URL for
 * the screen's density. createObservable reads the deviceAssets node on the io scheduler, and
 * getUrlConfig takes the handsetURL string from it. MediaUrlProvider then swaps the {scale}
 * placeholder for the density suffix, and results arrive on the main thread.
 */
package com.solrotix.fantasy.inapppurchase.nudge

import com.solrotix.fantasy.inapppurchase.PaywallManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Provide asset config for the account link view.
 */
open class AccountLinkConfig @Inject constructor(private val paywallManager: PaywallManager,
                                                 private val mediaUrlProvider: MediaUrlProvider) {

    private val KEY_DEVICE_ASSETS = "deviceAssets"
    private val KEY_URL_HANDSET = "handsetURL"

    /**
     * A missing or non-string handsetURL yields "", which has no {scale}, so getUrlWithDimension
     * throws and the stream emits an error instead of a URL; for example "img{scale}.png" on an
     * xhdpi screen becomes "img-xhdpi.png".
     */
    fun getHandsetUrl(): Observable<String> {
        return createObservable()
                .map { deviceUrlConfig -> getUrlConfig(deviceUrlConfig, KEY_URL_HANDSET) }
                .map { url -> mediaUrlProvider.getUrlWithDimension(url) }
    }

    private fun createObservable(): Observable<JsonElement> {
        return Observable
                .fromCallable<JsonElement> { paywallManager.nudgeConfig?.get(KEY_DEVICE_ASSETS) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getUrlConfig(deviceAssetConfig: JsonElement?, nodeName: String): String {
        var returnValue = ""
        if (deviceAssetConfig != null && !deviceAssetConfig.isJsonNull && deviceAssetConfig.isJsonObject) {
            val node = (deviceAssetConfig as JsonObject)
                    .get(nodeName)
            if (node != null && !node.isJsonNull && node.isJsonPrimitive) {
                returnValue = node
                        .asString
            }
        }
        return returnValue
    }
}
