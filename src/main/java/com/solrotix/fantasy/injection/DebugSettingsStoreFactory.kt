/*
 * Builds FantasyGamesDebugSettingsDependencies from a preferences file opened through the
 * application context and from the tab names held by NotificationTabs.
 */
package com.solrotix.fantasy.injection

import android.app.Application
import android.content.Context
import com.solrotix.fantasy.notifications.NotificationTabs
import com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsDependencies
import dagger.internal.Factory
import dagger.internal.Provider

class DebugSettingsStoreFactory(
    private val module: SharedPreferencesModule,
    private val application: Provider<Application>
) : Factory<FantasyGamesDebugSettingsDependencies> {

    override fun get(): FantasyGamesDebugSettingsDependencies {
        // Context.MODE_PRIVATE: the file is readable only by this app.
        val prefs = application.get().getSharedPreferences("fantasyDebugSettingsPrefs", Context.MODE_PRIVATE)
        // This is read on every get(), so the dependencies carry the tab names NotificationTabs
        // exposes at that moment.
        val tabNames = NotificationTabs.tabNames
        return FantasyGamesDebugSettingsDependencies(prefs, tabNames)
    }

}
