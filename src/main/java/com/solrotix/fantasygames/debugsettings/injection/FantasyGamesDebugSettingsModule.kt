/*
 * Binds the presenter as the DebugSettingsHandler and supplies the event bus it publishes to,
 * pulling in the repository module for its store. The bus provider is scoped to FantasyGameScope,
 * so within one scoped component the presenter and any subscriber injected with
 * FantasyGamesDebugSettingsEvents share the same subject.
 */
package com.solrotix.fantasygames.debugsettings.injection

import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.Module
import dagger.Provides

@Module(includes = [FantasyGamesDebugSettingsRepositoryModule::class])
class FantasyGamesDebugSettingsModule {

    /**
     * Only notificationOptions is taken from the dependencies; the preferences reach the presenter
     * through the repository instead.
     */
    @Provides
    @FantasyGameScope
    fun provideDebugSettingsPresenter(
        stringHelper: StringHelper,
        permissionsHelper: PermissionsHelper,
        events: FantasyGamesDebugSettingsEvents,
        repository: FantasyGamesDebugSettingsRepository,
        dependencies: FantasyGamesDebugSettingsDependencies,
    ): DebugSettingsHandler = FantasyGamesDebugSettingsPresenter(stringHelper, permissionsHelper, events, repository, dependencies.notificationOptions)

    @Provides
    @FantasyGameScope
    fun provideFantasyGamesDebugSettingsEvents() = FantasyGamesDebugSettingsEvents()
}
