/*
 * Supplies a WatchHistoryRepository built from the application and the given configuration,
 * creating a new instance on every call rather than reusing one.
 */
package com.evtetec.mediaplayer.inject

import android.app.Application

import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryConfiguration
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository

class WatchHistoryRepositoryModule {

    fun provideWatchHistoryRepository(
        application: Application,
        configuration: WatchHistoryConfiguration
    ): WatchHistoryRepository {
        return WatchHistoryRepository(application, configuration)
    }
}
