/*
 * Supplies one of two objects from a SystemEventRelay provider, chosen by key. Key 0 yields the
 * relay's stream of ActivityResult events; any other key yields the provider's object itself.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.Observable

public class ActivityEventFactory(
  val delegateFactory: Any,
  val systemEventRelayProvider: Provider<*>,
  val key: Int
) : Factory<Any> {
  public override fun `get`(): Any? {
	when(key) {
		0 -> {
			val relay = systemEventRelayProvider.get() as SystemEventRelay
			return relay.events(ActivityResult::class.java).flatMap { result -> Observable.just(result) }
		}
		else -> {
			return systemEventRelayProvider.get()
		}
	}
  }
}
