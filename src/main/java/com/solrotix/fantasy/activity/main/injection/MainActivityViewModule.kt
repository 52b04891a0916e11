/*
 * Builds the main screen's view from activity helpers, the application courier, privacy, sign-in
 * and entitlement services, the saved-state registry and a view-level exception handler.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.activity.main.view.MainActivityView
import com.evtetec.mydisney.OneIdService
import com.evtetec.marketingprivacy.MarketingPrivacyService

class MainActivityViewModule {

    /**
     * The exception handler injected here is the one qualified VIEW_EXCEPTION_HANDLER, which is
     * separate from the handler the view model receives.
     */
    @MviScope
    fun provideView(
        activityHelper: ActivityHelper,
        permissionsHelper: PermissionsHelper,
        fragmentManager: FragmentManager,
        stringHelper: StringHelper,
        colorHelper: ThemedColorHelper,
        dialogHelper: DialogHelper,
        @CourierNode("ApplicationCourier")
        courier: Courier,
        marketingPrivacyService: MarketingPrivacyService,
        oneIdService: OneIdService,
        userEntitlementManager: UserEntitlementManager,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: ((String, Throwable) -> Unit)
    ): MainActivityView {

        // Arguments are positional, and colorHelper is passed before fragmentManager, unlike the
        // parameter order above. Edits must follow MainActivityView's constructor, not this
        // signature.
        return MainActivityView(activityHelper, permissionsHelper, colorHelper, fragmentManager, stringHelper, dialogHelper, courier, marketingPrivacyService, oneIdService, userEntitlementManager, savedStateRegistry) {
            // The trailing lambda tags each reported throwable with MainActivityView's class name
            // before handing it to the injected handler.
            exceptionHandler.invoke(MainActivityView::class.java.name, it)
        }
    }
}
