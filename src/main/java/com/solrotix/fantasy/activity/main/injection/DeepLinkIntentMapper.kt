package com.solrotix.fantasy.activity.main.injection

import android.content.Intent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

class DeepLinkIntentMapper : Function1<Intent, Observable<MainViewIntent>>
{
    /**
     * Checks run in order and the first match wins, so notification extras take priority over
     * intent data and launcher flags.
     */
    override fun invoke(intent: Intent): Observable<MainViewIntent>
    {
        return when
        {
            //Handles incoming deeplink data from a conditional notification display
            intent.hasExtra("conditionalDisplayNotificationDeepLink") ->
            {
                // A missing extra value or missing web app id becomes an empty string, never null.
                Observable.just(
                    MainViewIntent.ConditionalDeepLink(
                        intent.getStringExtra(
                            "conditionalDisplayNotificationDeepLink"
                        ) ?: "",
                        intent.getStringExtra(
                            "webAppId"
                        ) ?: ""
                    )
                )
            }
            //Handles incoming deeplink data from a push notification
            intent.hasExtra("sendNotificationDeepLink") ->
                Observable.just(
                    MainViewIntent.DeepLink(
                        intent.getStringExtra("sendNotificationDeepLink") ?: "",
                        intent.getStringExtra("sendNotificationDeepLinkSwid"),
                        true
                    )
                )
            //Handles incoming deeplink data on the intent data
            (intent.data != null) ->
                Observable.just(
                    MainViewIntent.DeepLink(
                        intent.data.toString(),
                        null,
                        false
                    )
                )
            //Handles the event of the user getting logged out
            intent.getBooleanExtra("com.evtetec.paywall.accounthold.router.EXTRA_USER_LOGGED_OUT",
                false) -> {
                // Emits two intents in order: account-hold logout first, then the general logout.
                Observable.just(
                    MainViewIntent.AccountHoldLoggedOutIntent,
                    MainViewIntent.LoggedOutIntent
                )
            }
            //Handles launching the app from the launcher icon
            (intent.action == Intent.ACTION_MAIN && intent.hasCategory(
                Intent.CATEGORY_LAUNCHER
            )) -> {
                Observable.just(
                    MainViewIntent.LaunchIntent
                )
            }
            //Standard app launch
            else -> {
                //If the activity was brought to the front, treat it as a launch
                if((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 )
                {
                    Observable.just(
                        MainViewIntent.LaunchIntent
                    )
                }else{
                    Observable.just(
                        MainViewIntent.Initialize()
                    )
                }

            }
        }
    }
}
