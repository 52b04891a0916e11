package com.solrotix.fantasygames.debugsettings.injection

import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.solrotix.debugsettings.injection.DebugSettingsHandler
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    "KotlinRedundantDiagnosticSuppress",
    "RedundantVisibilityModifierJvm"
)
class FantasyGamesDebugSettingsPresenterFactory(
  private val module: FantasyGamesDebugSettingsModule,
  private val stringHelperProvider: Provider<StringHelper>,
  private val permissionsHelperProvider: Provider<PermissionsHelper>,
  private val eventsProvider: Provider<FantasyGamesDebugSettingsEvents>,
  private val repositoryProvider: Provider<FantasyGamesDebugSettingsRepository>,
  private val dependenciesProvider: Provider<FantasyGamesDebugSettingsDependencies>
) : Factory<DebugSettingsHandler> {
  override fun `get`(): DebugSettingsHandler =
      providesDebugSettingsPresenterProxy(module, stringHelperProvider.get(),
          permissionsHelperProvider.get(), eventsProvider.get(), repositoryProvider.get(),
          dependenciesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FantasyGamesDebugSettingsModule,
      stringHelperProvider: Provider<StringHelper>,
      permissionsHelperProvider: Provider<PermissionsHelper>,
      eventsProvider: Provider<FantasyGamesDebugSettingsEvents>,
      repositoryProvider: Provider<FantasyGamesDebugSettingsRepository>,
      dependenciesProvider: Provider<FantasyGamesDebugSettingsDependencies>
    ): Factory<DebugSettingsHandler> = FantasyGamesDebugSettingsPresenterFactory(module,
        stringHelperProvider, permissionsHelperProvider, eventsProvider, repositoryProvider,
        dependenciesProvider)

    /**
     * Proxies {@link FantasyGamesDebugSettingsModule#provideDebugSettingsPresenter(StringHelper,
     * PermissionsHelper, FantasyGamesDebugSettingsEvents, FantasyGamesDebugSettingsRepository,
     * FantasyGamesDebugSettingsDependencies)}.
     */
    @JvmStatic
    fun providesDebugSettingsPresenterProxy(
      instance: FantasyGamesDebugSettingsModule,
      stringHelper: StringHelper,
      permissionsHelper: PermissionsHelper,
      events: FantasyGamesDebugSettingsEvents,
      repository: FantasyGamesDebugSettingsRepository,
      dependencies: FantasyGamesDebugSettingsDependencies
    ): DebugSettingsHandler = instance.provideDebugSettingsPresenter(stringHelper, permissionsHelper, events,
        repository, dependencies)
  }
}
