/*
 * Answers the media player's feature questions from two sources: the cached bootstrap config for
 * analytics, playlist version and watch graph settings, and the debug settings repository for the
 * overlay flag and the video environment.
 */
package com.solrotix.fantasy.application.injection

import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import com.melrolio.fantasyservice.cuentoconfig.model.WatchApi
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository

import io.reactivex.Single

class FantasyMediaFeatures(
    private val cuentoBootstrapService: CuentoConfigRepository,
    private val debugSettingsRepository: FantasyGamesDebugSettingsRepository
) : MediaFeatures {
    override fun configAnalytics(): Single<ConfigAnalytics> {
        // Each of the three config methods calls data() afresh and maps a single field out of the
        // same config.
        return cuentoBootstrapService.configRepository.data().map { it.configAnalytics }
    }

    override fun playlistVersion(): Single<Int> {
        return cuentoBootstrapService.configRepository.data().map { it.videoPlaylistVersion }
    }

    override fun isDmpDebugOverlayEnabled(): Boolean {
        return debugSettingsRepository.repository.getBoolean("DmpDebugOverlay")
    }

    override fun watchGraphConfig(): Single<WatchApi> {
        return cuentoBootstrapService.configRepository.data().map { it.watchApi }
    }

    override fun videoEnvironment(): Single<String> {
        // The setting is read when this method runs, not on subscription, because Single.just
        // wraps a value already computed; it defaults to "PROD".
        return Single.just(debugSettingsRepository.repository.getString("DropdownVideoPlaybackEnvironment", "PROD"))
    }
}
