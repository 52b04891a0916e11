/*
 * Backs the debug settings with the injected SharedPreferences and wraps that store in
 * FantasyGamesDebugSettingsRepository. Both providers are scoped, so the presenter's writes and
 * the repository's reads go through one store instance per scoped component.
 */
package com.solrotix.fantasygames.debugsettings.injection

import com.solrotix.debugsettings.injection.DebugSettingsRepository
import com.solrotix.debugsettings.injection.SharedPreferencesRepository
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.Module
import dagger.Provides

@Module
class FantasyGamesDebugSettingsRepositoryModule {
    @Provides
    @FantasyGameScope
    fun provideRepository(dependencies: FantasyGamesDebugSettingsDependencies): DebugSettingsRepository {
        return SharedPreferencesRepository(dependencies.sharedPreferences)
    }

    @Provides
    @FantasyGameScope
    fun provideFantasyGamesDebugSettingsRepository(
        repository: DebugSettingsRepository,
    ) = FantasyGamesDebugSettingsRepository(repository)
}
