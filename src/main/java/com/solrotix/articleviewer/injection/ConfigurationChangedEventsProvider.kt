/*
 * Yields a stream of ConfigurationChanged intents only when the dark mode feature is enabled and
 * the app's default night mode is neither forced on nor forced off. In every other case it yields
 * an empty stream.
 */
package com.solrotix.articleviewer.injection

import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.articleviewer.view.ArticleViewerIntent
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

class ConfigurationChangedEventsProvider(
  val module: ArticleViewerMviModule,
  val systemEventRelayProvider: Provider<SystemEventRelay>,
  val dependenciesProvider: Provider<ArticleViewerDependencies>
) : Factory<Observable<*>> {
  override fun get(): Observable<*> {
    val systemEventRelay: SystemEventRelay = systemEventRelayProvider.get()
    val dependencies: ArticleViewerDependencies = dependenciesProvider.get()
    // Configuration changes only matter when dark mode follows the system instead of a fixed night mode
    if (dependencies.darkModeConfiguration.darkModeFeatureEnabled) {
      // The mode is read once per get() call, so a later change to the default night mode does not
      // alter a stream already returned.
      val nightMode = AppCompatDelegate.getDefaultNightMode()
      // For example, MODE_NIGHT_FOLLOW_SYSTEM passes this check, while MODE_NIGHT_YES or
      // MODE_NIGHT_NO falls through to the empty stream.
      if (nightMode != AppCompatDelegate.MODE_NIGHT_YES && nightMode != AppCompatDelegate.MODE_NIGHT_NO) {
        val observable = systemEventRelay.events(ConfigurationChanged::class.java)
        // Each relay event is mapped to an intent carrying its new Configuration.
        return observable.map { ArticleViewerIntent.ConfigurationChanged(it.configuration) }
      }
    }
    // This stream completes without emitting, so subscribers receive no configuration intents.
    return Observable.empty<ArticleViewerIntent>()
  }
}
