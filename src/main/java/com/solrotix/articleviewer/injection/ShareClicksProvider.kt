package com.solrotix.articleviewer.injection

import com.evtetec.mvi.relay.SystemEventRelay
import com.solrotix.articleviewer.ShareEvent2
import com.google.android.gms.internal.ads.cz0
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

/**
 * Exposes share clicks from the shared relay as a typed stream for the presenter.
 */
class ShareClicksProvider(
  val module: ArticleViewerModule,
  val systemEventRelayProvider: Provider<SystemEventRelay>
) : Factory<Observable<ShareEvent2>> {
  override fun get(): Observable<ShareEvent2> {
    val systemEventRelay: SystemEventRelay = systemEventRelayProvider.get()
    // Only ShareEvent2 instances pass; other relay events are dropped.
    val observable = systemEventRelay.events(ShareEvent2::class.java)
    cz0.e(observable)
    return observable
  }
}
