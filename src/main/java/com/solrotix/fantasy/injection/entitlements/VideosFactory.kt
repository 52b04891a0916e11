/*
 * Builds a FantasyCohortsRepository through EntitlementsModule. Each get() resolves the session
 * and returns a new repository, matching the module's unscoped provider.
 */
package com.solrotix.fantasy.injection.entitlements

import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.fantasy.videos.FantasyCohortsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class VideosFactory(
  private val module: EntitlementsModule,
  private val sessionProvider: Provider<EspnSessionApi>
) : Factory<FantasyCohortsRepository> {
  override fun get(): FantasyCohortsRepository {
    return module.provideFantasyCohortsRepository(sessionProvider.get())
  }
}
