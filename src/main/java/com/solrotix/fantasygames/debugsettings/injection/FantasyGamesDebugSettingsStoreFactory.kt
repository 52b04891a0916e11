package com.solrotix.fantasygames.debugsettings.injection

import com.solrotix.debugsettings.injection.DebugSettingsRepository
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
class FantasyGamesDebugSettingsStoreFactory(
  private val module: FantasyGamesDebugSettingsRepositoryModule,
  private val dependenciesProvider: Provider<FantasyGamesDebugSettingsDependencies>
) : Factory<DebugSettingsRepository> {
  override fun `get`(): DebugSettingsRepository =
      providesStoreProxy(module, dependenciesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FantasyGamesDebugSettingsRepositoryModule,
      dependenciesProvider: Provider<FantasyGamesDebugSettingsDependencies>
    ): Factory<DebugSettingsRepository> = FantasyGamesDebugSettingsStoreFactory(module,
        dependenciesProvider)

    /**
     * Proxies {@link FantasyGamesDebugSettingsRepositoryModule#provideRepository(FantasyGamesDebugSettingsDependencies)}.
     */
    @JvmStatic
    fun providesStoreProxy(instance: FantasyGamesDebugSettingsRepositoryModule,
        dependencies: FantasyGamesDebugSettingsDependencies): DebugSettingsRepository =
        instance.provideRepository(dependencies)
  }
}
