/*
 * Supplies the account link presenter and the media URL provider it depends on, both built from
 * objects already present in the graph. The presenter's courier comes from the binding qualified
 * with ACCOUNT_LINK_COURIER.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.AccountLinkContextBuilder
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter
import com.evtetec.paywall.paywall.nudge.MediaUrlProvider
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.UserEntitlementManager
import dagger.Module
import dagger.Provides

@Module
internal class AccountLinkActivityModule {

    @Provides
    fun provideMediaUrlProvider(activity: AccountLinkActivity): MediaUrlProvider {
        // Unscoped, so Dagger builds a new provider from the activity's resources each time one is
        // requested.
        return MediaUrlProvider(activity.resources)
    }

    /**
     * The courier is the second constructor argument even though it is the fourth parameter here,
     * so keep that order if either signature changes.
     */
    @Provides
    fun provideAccountLinkPresenter(
        mediaUrlProvider: MediaUrlProvider,
        oneIdService: OneIdService,
        baseUserEntitlementManager: UserEntitlementManager,
        @CourierNode(ACCOUNT_LINK_COURIER) courier: Courier,
        stringHelper: StringHelper,
        accountLinkContextBuilder: AccountLinkContextBuilder
    ) = AccountLinkPresenter(mediaUrlProvider, courier, oneIdService, baseUserEntitlementManager, stringHelper, accountLinkContextBuilder)

}
