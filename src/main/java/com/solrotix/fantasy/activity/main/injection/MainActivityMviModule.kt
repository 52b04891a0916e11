/*
 * Sets up the main activity's MVI cycle: the starting view state, a first intent built from a
 * notification extra or a VIEW intent's data, the router and its collaborators, and streams that
 * turn system events (new intents, activity results, back presses, configuration changes) into
 * MainActivityIntent values. getSendNotificationDeepLink and getViewIntentData produce the two
 * strings that provideInitialIntent combines, and provideRouter exposes the MainActivityRouter
 * built here as the cycle's MviRouter.
 */
package com.solrotix.fantasy.activity.main.injection

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.FileHelper
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.paywall.paywall.nudge.ToastCreator
import com.evtetec.paywall.paywall.nudge.ToastHelper
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.activity.main.view.MainActivityIntent
import com.solrotix.fantasy.activity.main.view.MainActivityView
import com.solrotix.fantasy.activity.main.viewmodel.DefaultViewState
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.notifications.NotificationBuilder
import com.solrotix.fantasy.router.MainActivityRouter

import io.reactivex.Observable

class MainActivityMviModule : AndroidMviModule<MainActivityIntent, DefaultViewState, MainActivityView, MainActivityViewModel>(),
        AndroidMviCycleInitialIntentSourceModule<MainActivityIntent> {
    /**
     * Each call returns a new DefaultViewState built with its default constructor.
     */
    fun provideInitialState(): DefaultViewState {
        return DefaultViewState()
    }

    // A notification deep link wins; otherwise the app link data (if any) is used.
    @InitialIntent
    fun provideInitialIntent(notificationDeepLink: String,
                             appLinkData: String): MainActivityIntent {
        var deepLink = notificationDeepLink
        // The flag depends only on the notification string, so a launch from app link data is
        // reported as not from a notification. For example, ("", "x") gives Initialize("x",
        // false), and ("", "") gives Initialize("", false).
        val isFromNotification = notificationDeepLink.isNotEmpty()
        if (!isFromNotification && appLinkData.isNotEmpty()) {
            deepLink = appLinkData
        }
        return MainActivityIntent.Initialize(deepLink, isFromNotification)
    }

    fun provideMainActivityRouter(activity: Activity, activityHelper: ActivityHelper, webBrowserViewModelProvider: FragmentViewModelProvider<String>, webAppViewModelProvider:
    DefaultTagFragmentViewModelProvider, toastHelper: ToastHelper, userEntitlementManager: BaseUserEntitlementManager, fragmentManager: FragmentManager, notificationBuilder: NotificationBuilder,
                                  @CourierNode("ApplicationCourier") courier: Courier, shareHelper: ShareHelper, fileHelper: FileHelper, marketingPrivacyService: MarketingPrivacyService): MainActivityRouter {
        // The arguments follow the constructor's order, which puts marketingPrivacyService before
        // shareHelper and fileHelper, unlike this method's parameter list. Any reordering must
        // match the constructor, not the parameters.
        return MainActivityRouter(activity, activityHelper, webBrowserViewModelProvider, webAppViewModelProvider, toastHelper,
                userEntitlementManager, fragmentManager, notificationBuilder, courier, marketingPrivacyService, shareHelper, fileHelper)
    }

    /**
     * Returns the router it receives, unchanged, typed as MviRouter for the scoped cycle.
     */
    @MviScope
    fun provideRouter(router: MainActivityRouter): MviRouter {
        return router
    }

    fun getSendNotificationDeepLink(@IntentExtras extras: Bundle): String {
        // A missing key gives "" instead of null, so provideInitialIntent can test emptiness
        // without a null check.
        return extras.getString("sendNotificationDeepLink") ?: ""
    }

    fun getViewIntentData(activity: Activity): String {
        // Only ACTION_VIEW launches count. Any other action, or a VIEW intent with no data, yields
        // "".
        return if (activity.intent.action == Intent.ACTION_VIEW) activity.intent.data?.toString()
                ?: "" else ""
    }

    fun provideToastCreator(activity: Activity): ToastCreator {
        return ToastCreator(activity)
    }

    fun provideOnNewIntentObservable(relay: SystemEventRelay): Observable<MainActivityIntent> {
        // concatMap keeps emitted intents in the order the new-intent events arrive, including the
        // two-item case below.
        return relay.events(NewIntent::class.java).map { it.intent }
                .concatMap { intent ->
                    when {
                        // The branches are tested in order and the first match wins. An intent
                        // that carries both the conditional extra and the send extra produces only
                        // ConditionalDeepLink. Missing strings become "".
                        intent.hasExtra("conditionalDisplayNotificationDeepLink") ->
                            Observable.just(MainActivityIntent.ConditionalDeepLink(intent.getStringExtra("conditionalDisplayNotificationDeepLink")
                                    ?: "",
                                    intent.getStringExtra("webAppId") ?: ""))
                        intent.hasExtra("sendNotificationDeepLink") -> {
                            // The swid extra is passed through as is and may be null. The final
                            // true marks the link as coming from a notification.
                            Observable.just(MainActivityIntent.DeepLinkIntent(intent.getStringExtra("sendNotificationDeepLink") ?: "",
                                    intent.getStringExtra("sendNotificationDeepLinkSwid"),
                                    true))
                        }
                        // Plain intent data is used only when neither notification extra is
                        // present, and it is marked as not from a notification, with no swid.
                        intent.data != null -> Observable.just(MainActivityIntent.DeepLinkIntent(intent.data.toString(), null, false))
                        // When the logged-out flag is set, two intents are emitted in sequence,
                        // UserLoggedOut and then AccountHold. An intent matching nothing above
                        // re-runs Initialize with its default arguments.
                        intent.getBooleanExtra("com.evtetec.paywall.accounthold.router.EXTRA_USER_LOGGED_OUT", false) ->
                            Observable.just(
                                    MainActivityIntent.UserLoggedOut,
                                    MainActivityIntent.AccountHold
                            )
                        else -> Observable.just(MainActivityIntent.Initialize())
                    }
                }
    }

    // Maps activity results by request code to the matching intents.
    fun provideActivityResultObservable(relay: SystemEventRelay): Observable<MainActivityIntent> {
        return relay.events(ActivityResult::class.java)
                .concatMap {
                    // Request codes not listed here, and unlisted result codes under 1672, emit
                    // nothing, so those results never reach the view model.
                    when (it.requestCode) {
                        37 -> Observable.just(MainActivityIntent.Refresh)
                        // Only a cancelled result is dropped. Every other result code, including
                        // RESULT_OK and custom codes, emits FileResult.
                        138 -> if (it.resultCode != Activity.RESULT_CANCELED) {
                            Observable.just(MainActivityIntent.FileResult)
                        } else {
                            Observable.empty()
                        }
                        1387 -> Observable.just(MainActivityIntent.ShareResult)
                        // Result code 100 gives ActivityResultFlag(true) and 101 gives
                        // ActivityResultFlag(false).
                        1672 -> when (it.resultCode) {
                            100 -> Observable.just(MainActivityIntent.ActivityResultFlag(true))
                            101 -> Observable.just(MainActivityIntent.ActivityResultFlag(false))
                            else -> Observable.empty()
                        }
                        else -> Observable.empty()
                    }

                }
    }


    fun provideBackPressedObservable(relay: SystemEventRelay): Observable<MainActivityIntent> {
        // Each back-press event maps to the same BackPressed object, carrying no data.
        return relay.events(BackPressed::class.java).map { MainActivityIntent.BackPressed }
    }

    fun provideConfigurationChangedObservable(relay: SystemEventRelay): Observable<MainActivityIntent> {
        // Forwards the configuration held by the event, so the view model receives the values
        // reported with that change.
        return relay.events(ConfigurationChanged::class.java).map { MainActivityIntent.ConfigurationChanged(it.configuration) }
    }
}
