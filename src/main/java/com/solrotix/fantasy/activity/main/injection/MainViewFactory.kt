/*
 * Assembles a MainActivityView from twelve injected dependencies. get resolves every provider once
 * per call, in the order the fields are declared. It then passes the results to the view
 * constructor in that constructor's own parameter order, which differs from the field order. The
 * two-argument exception handler is adapted into the one-argument callback the view expects.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mydisney.OneIdService
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.activity.main.view.MainActivityView
import dagger.internal.Factory
import dagger.internal.Provider

public class MainViewFactory(
  private val module: ActivityHelperModule2,
  private val activityHelperProvider: Provider<ActivityHelper>,
  private val permissionsHelperProvider: Provider<PermissionsHelper>,
  private val fragmentManagerProvider: Provider<FragmentManager>,
  private val stringHelperProvider: Provider<StringHelper>,
  private val themedColorHelperProvider: Provider<ThemedColorHelper>,
  private val dialogHelperProvider: Provider<DialogHelper>,
  private val courierProvider: Provider<Courier>,
  private val marketingPrivacyServiceProvider: Provider<MarketingPrivacyService>,
  private val oneIdServiceProvider: Provider<OneIdService>,
  private val userEntitlementManagerProvider: Provider<UserEntitlementManager>,
  private val savedStateRegistryProvider: Provider<SavedStateRegistry>,
  private val exceptionHandlerProvider: Provider<Function2<String, Throwable, Unit>>
) : Factory<MainActivityView> {

  public override fun `get`(): MainActivityView  {
    // Every get call asks each provider again, so views built by separate calls receive whatever
    // instances the providers return at that time.
    val activityHelper = activityHelperProvider.get()
    val permissionsHelper = permissionsHelperProvider.get()
    val fragmentManager = fragmentManagerProvider.get()
    val stringHelper = stringHelperProvider.get()
    val themedColorHelper = themedColorHelperProvider.get()
    val dialogHelper = dialogHelperProvider.get()
    val courier = courierProvider.get()
    val marketingPrivacyService = marketingPrivacyServiceProvider.get()
    val oneIdService = oneIdServiceProvider.get()
    val userEntitlementManager = userEntitlementManagerProvider.get()
    val savedStateRegistry = savedStateRegistryProvider.get()
    val exceptionHandler = exceptionHandlerProvider.get()
    // The third and fourth arguments are themedColorHelper and then fragmentManager, swapped
    // relative to the fields above, to match MainActivityView's parameters. The final lambda
    // forwards each throwable with its message, or an empty string when the message is null. For
    // example, an exception with a null message reaches the handler as ("", throwable).
    return MainActivityView(
        activityHelper,
        permissionsHelper,
        themedColorHelper,
        fragmentManager,
        stringHelper,
        dialogHelper,
        courier,
        marketingPrivacyService,
        oneIdService,
        userEntitlementManager,
        savedStateRegistry,
        { throwable: Throwable -> exceptionHandler(throwable.message.orEmpty(), throwable) })
  }
}
