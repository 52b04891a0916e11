/*
 * Declares the playlist's feature settings; the first four are delivered asynchronously as RxJava
 * Singles, while the debug overlay flag is answered synchronously.
 */
package com.evtetec.mediaplayer.playlist.toggle

import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import com.melrolio.fantasyservice.cuentoconfig.model.WatchApi
import io.reactivex.Single

interface MediaFeatures {

    fun playlistVersion(): Single<Int>
    fun videoEnvironment(): Single<String>
    fun watchGraphConfig(): Single<WatchApi>
    fun configAnalytics(): Single<ConfigAnalytics>
    fun isDmpDebugOverlayEnabled(): Boolean
}
