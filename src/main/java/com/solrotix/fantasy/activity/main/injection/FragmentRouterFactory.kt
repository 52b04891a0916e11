/*
 * Constructs a new MainRouter on each get() by calling each of its fourteen providers once and
 * passing the results as named arguments. Two providers share the type
 * FragmentViewModelProvider<String>: one serves the web browser and one the image selector. The
 * compiler cannot catch a swap between them, so their order in the constructor and in the bindings
 * has to be kept matched by hand.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.FileHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.paywall.paywall.nudge.ToastHelper
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.router.MainRouter
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.service.MessagingServiceHandler
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the main router that drives fragment navigation for the main activity.
 */
class FragmentRouterFactory(

    val module: MainActivityModule,
    val activityProvider: Provider<AppCompatActivity>,
    val activityHelperProvider: Provider<ActivityHelper>,
    val webBrowserViewModelProvider: Provider<FragmentViewModelProvider<String>>,
    val webAppViewModelProvider: Provider<DefaultTagFragmentViewModelProvider>,
    val toastHelperProvider: Provider<ToastHelper>,
    val userEntitlementManagerProvider: Provider<UserEntitlementManager>,
    val fragmentManagerProvider: Provider<FragmentManager>,
    val pendingNotificationManagerProvider: Provider<NotificationQueue>,
    val courierProvider: Provider<Courier>,
    val shareHelperProvider: Provider<ShareHelper>,
    val fileHelperProvider: Provider<FileHelper>,
    val marketingPrivacyServiceProvider: Provider<MarketingPrivacyService>,
    val messagingServiceHandlerProvider: Provider<MessagingServiceHandler>,
    val imageSelectorProvider: Provider<FragmentViewModelProvider<String>>,
) : Factory<MainRouter> {

    override fun get(): MainRouter {
        // Several names change on the way in. The UserEntitlementManager becomes
        // accountHoldHelper, the NotificationQueue becomes notificationManager, and the web
        // browser provider becomes browserViewModelProvider. Renaming a MainRouter parameter
        // therefore needs the matching argument renamed here as well. Because the arguments are
        // named, their order here does not matter.
        return MainRouter(
            activity = activityProvider.get(),
            activityHelper = activityHelperProvider.get(),
            browserViewModelProvider = webBrowserViewModelProvider.get(),
            webAppViewModelProvider = webAppViewModelProvider.get(),
            toastHelper = toastHelperProvider.get(),
            accountHoldHelper = userEntitlementManagerProvider.get(),
            fragmentManager = fragmentManagerProvider.get(),
            notificationManager = pendingNotificationManagerProvider.get(),
            courier = courierProvider.get(),
            shareHelper = shareHelperProvider.get(),
            fileHelper = fileHelperProvider.get(),
            marketingPrivacyService = marketingPrivacyServiceProvider.get(),
            messagingServiceHandler = messagingServiceHandlerProvider.get(),
            imageSelectorViewModelProvider = imageSelectorProvider.get()
        )
    }

}
