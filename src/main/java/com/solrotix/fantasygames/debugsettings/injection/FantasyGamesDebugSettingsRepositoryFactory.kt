package com.solrotix.fantasygames.debugsettings.injection

import com.solrotix.debugsettings.injection.DebugSettingsRepository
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
class FantasyGamesDebugSettingsRepositoryFactory(
  private val module: FantasyGamesDebugSettingsRepositoryModule,
  private val repositoryProvider: Provider<DebugSettingsRepository>
) : Factory<FantasyGamesDebugSettingsRepository> {
  override fun `get`(): FantasyGamesDebugSettingsRepository =
      providesFantasyGamesDebugSettingsRepositoryProxy(module, repositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FantasyGamesDebugSettingsRepositoryModule,
      repositoryProvider: Provider<DebugSettingsRepository>
    ): Factory<FantasyGamesDebugSettingsRepository> =
        FantasyGamesDebugSettingsRepositoryFactory(module, repositoryProvider)

    /**
     * Proxies {@link FantasyGamesDebugSettingsRepositoryModule#provideFantasyGamesDebugSettingsRepository(DebugSettingsRepository)}.
     */
    @JvmStatic
    fun providesFantasyGamesDebugSettingsRepositoryProxy(
      instance: FantasyGamesDebugSettingsRepositoryModule,
      repository: DebugSettingsRepository
    ): FantasyGamesDebugSettingsRepository =
        instance.provideFantasyGamesDebugSettingsRepository(repository)
  }
}
