/*
 * Wires the Subscriptions MVI cycle: it pulls the parent courier, bread crumber and router inputs
 * out of SubscriptionsContainerDependencies and reads a dark mode flag from the launching intent's
 * extras. The Initialize and Reinitialize bindings defined here are the inputs
 * provideInitialIntentSource needs. Two further sources are added to the set of intent
 * observables: system events from SystemEventRelay arrive, are mapped or filtered by request and
 * result code, and reach the view model as SubscriptionsIntent values. Events that match no case
 * produce nothing, so they never reach the cycle.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import android.app.Activity
import android.os.Bundle

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.dependencyinjection.MviParentCourier
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity
import com.evtetec.paywall.paywall.subscriptions.router.SubscriptionsRouter
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewModel
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewState

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Observable

/**
 * Dependency injector for the Subscriptions MVI architecture
 */
@Module
internal class SubscriptionsMviModule :
  AndroidMviModule<SubscriptionsIntent, SubscriptionsViewState, SubscriptionsView, SubscriptionsViewModel>(),
  AndroidMviCycleConnectIntentSourceModule<SubscriptionsIntent> {

  /**
   * Connects the cycle with Initialize on the first connection and Reinitialize on later ones,
   * kept in the owner's view model store.
   */
  override fun provideInitialIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    @InitialIntent initialIntent: SubscriptionsIntent,
    @ReconnectIntent reconnectIntent: SubscriptionsIntent
  ): Observable<SubscriptionsIntent> =
    createMviCycleConnectIntentSource(viewModelStoreOwner, initialIntent, reconnectIntent)

  /**
   * The MviParentCourier qualifier keeps this courier apart from other Courier bindings; it is the
   * same instance held in the container dependencies.
   */
  @MviParentCourier
  @Provides
  fun provideParentCourier(dependencies: SubscriptionsContainerDependencies): Courier {
    return dependencies.courier
  }

  @Provides
  fun provideBreadCrumber(dependencies: SubscriptionsContainerDependencies): BreadCrumber {
    return dependencies.breadCrumber
  }

  /**
   * A missing extra gives false. The binding is an unqualified Boolean, so a second unqualified
   * Boolean binding in the same graph would be a Dagger duplicate-binding error.
   */
  @Provides
  fun provideDarkModeFeatureEnabled(@IntentExtras bundle: Bundle): Boolean {
    return bundle.getBoolean("darkModeFeatureEnabled", false)
  }

  /**
   * The InitialIntent and ReconnectIntent qualifiers are what let these two bindings of the same
   * type exist side by side.
   */
  @Provides
  @InitialIntent
  fun provideInitialIntent(): SubscriptionsIntent {
    return SubscriptionsIntent.Initialize
  }

  @Provides
  @ReconnectIntent
  fun provideReconnectIntent(): SubscriptionsIntent {
    return SubscriptionsIntent.Reinitialize
  }

  /**
   * IntoSet adds this stream to the set of intent sources; each ConfigurationChanged event becomes
   * exactly one intent carrying the new configuration.
   */
  @Provides
  @IntoSet
  fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<SubscriptionsIntent> {
    return relay
            .events(ConfigurationChanged::class.java)
            .map {
              SubscriptionsIntent.ConfigurationChanged(it.configuration)
            }
  }

  /**
   * MviScope gives one router per subcomponent instance, exposed only as the generic MviRouter.
   */
  @Provides
  @MviScope
  fun provideRouter(dependencies: SubscriptionsContainerDependencies, activity: SubscriptionsActivity): MviRouter =
    SubscriptionsRouter(activity, dependencies.baseUserEntitlementManager, dependencies.courier)

  /**
   * flatMap turns each activity result into zero or one intent. For example, request 1672 with
   * result 100 gives AccountLinked; request 138 with RESULT_OK gives ReturnFromPaywall; request
   * 138 with RESULT_CANCELED and no dismiss tag gives nothing; any other request code gives
   * nothing.
   */
  @Provides
  @IntoSet
  fun provideActivityResultObservable(relay: SystemEventRelay): Observable<SubscriptionsIntent> = relay.events(
          ActivityResult::class.java
  )
          .flatMap {
              when (it.requestCode) {
                  1672 -> {
                      // Every result code under 1672 emits an intent: 102 and any unlisted code
                      // both reinitialize.
                      when (it.resultCode) {
                          100 -> Observable.just(SubscriptionsIntent.AccountLinked)
                          101 -> Observable.just(SubscriptionsIntent.AccountUnlinked)
                          102 -> Observable.just(SubscriptionsIntent.Reinitialize)
                          else -> Observable.just(SubscriptionsIntent.Reinitialize)
                      }
                  }
                  138 /* Commerce */  -> {
                      // If data is null or the extra is absent, the safe call yields null and the
                      // nullable equals returns false. The match is case-sensitive, so
                      // "AccountHold" would not count.
                      val isAccountHold = it.data?.getStringExtra("commerceDismissTag")
                              .equals("accountHold", ignoreCase = false)
                      // The dismiss tag is checked before the result code, so an account-hold
                      // dismissal launches account hold whatever the result code is.
                      if (isAccountHold) {
                          Observable.just(
                                  SubscriptionsIntent.LaunchAccountHold
                          )
                      } else {
                          // Unlike request 1672, an unlisted result code here emits nothing, so
                          // the view state is left as it was.
                          when (it.resultCode) {
                              Activity.RESULT_OK -> Observable.just(
                                      SubscriptionsIntent.ReturnFromPaywall
                              )
                              100 -> Observable.just(SubscriptionsIntent.AccountLinked)
                              101 -> Observable.just(SubscriptionsIntent.AccountUnlinked)
                              102 -> Observable.just(SubscriptionsIntent.Reinitialize)
                              else -> Observable.empty()
                          }
                      }
                  }
                  else -> Observable.empty()
              }
          }
}
