/*
 * Wires the MVI cycle for the account hold screen from AccountHoldDependencies and the launching
 * Intent's extras. The AccountHoldItem read from those extras feeds two paths. It builds the
 * Initialize intent that starts the cycle, and it supplies the error message for the activity
 * result stream, which is added to the multibound set of intent sources. The router combines the
 * activity and dialog helper with the dependencies' subcomponent, courier and home navigator. That
 * same courier is also exposed as the parent courier.
 */
package com.evtetec.paywall.accounthold.injection

import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentExtras
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.paywall.accounthold.AccountHoldActivity
import com.evtetec.paywall.accounthold.EXTRA_ACCOUNT_HOLD
import com.evtetec.paywall.accounthold.router.AccountHoldRouter
import com.evtetec.paywall.accounthold.view.AccountHoldIntent
import com.evtetec.paywall.accounthold.view.AccountHoldView
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewModel
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewState
import com.solrotix.billing.accounthold.AccountHoldItem
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable

/**
 * MVI module for the [AccountHoldActivity].
 */
@Module
@Suppress("TooManyFunctions")
class AccountHoldMviModule :
        AndroidMviModule<AccountHoldIntent, AccountHoldViewState, AccountHoldView, AccountHoldViewModel>(),
        AndroidMviCycleInitialIntentSourceModule<AccountHoldIntent> {

    /**
     * The breadcrumb tracker is passed through unchanged from the shared dependencies.
     */
    @Provides
    fun provideBreadCrumber(dependencies: AccountHoldDependencies): BreadCrumber {
        return dependencies.breadCrumber
    }

    @Provides
    fun provideRouter(
        dependencies: AccountHoldDependencies,
        activity: AccountHoldActivity,
        dialogHelper: DialogHelper
    ): MviRouter {
        // A new router is built on every injection, because this provider is not scoped.
        return AccountHoldRouter(
                activity,
                dialogHelper,
                dependencies.accountHoldSubcomponent,
                dependencies.courier,
                dependencies.homeNavigator
        )
    }

    /**
     * The qualifier keeps this courier apart from any other Courier binding in the graph.
     */
    @Provides
    @MviParentCourier
    fun provideParentCourier(dependencies: AccountHoldDependencies): Courier {
        return dependencies.courier
    }

    /**
     * Scoped to MviScope, so each MVI scope builds this initial intent source once from the view
     * model store owner and the Initialize intent.
     */
    @Provides
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: AccountHoldIntent
    ): Observable<AccountHoldIntent> =
            MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(this, viewModelStoreOwner, initialIntent)

    /**
     * The cycle always starts with Initialize, carrying the item from the launch extras.
     */
    @Provides
    @InitialIntent
    fun provideInitialIntent(accountHoldItem: AccountHoldItem): AccountHoldIntent {
        return AccountHoldIntent.Initialize(accountHoldItem)
    }

    /**
     * accountHoldItem is injected when this stream is built, so every later result reuses the item
     * from the launch extras rather than fresher data.
     */
    @SuppressWarnings("MagicNumber")
    @Provides
    @IntoSet
    fun provideActivityResultObservable(
        accountHoldItem: AccountHoldItem,
        relay: SystemEventRelay
    ): Observable<AccountHoldIntent> {
        // Only activity results with request code 757 reach the flatMap. A result launched with
        // any other code produces no intent from this source.
        return relay.events(ActivityResult::class.java)
                .filter { it.requestCode == 757 }
                .flatMap {
                    // When accountHoldPackageData is null no intent is emitted for this result;
                    // the same errorMessage fills both arguments.
                    accountHoldItem.accountHoldPackageData?.let { accountHoldPackageData ->
                        Observable.just<AccountHoldIntent>(AccountHoldIntent.RefreshEntitlements(
                                accountHoldPackageData.errorMessage,
                                accountHoldPackageData.errorMessage
                        ))
                    } ?: Observable.empty<AccountHoldIntent>()
                }
    }

    /**
     * On API 33 and above this uses the class-typed getParcelable overload, and on older versions
     * the generic one. If the extra is absent, injection throws IllegalArgumentException, so the
     * activity must be launched with an AccountHoldItem under the "accountHold" key, as
     * startAccountHoldActivity does.
     */
    @Provides
    fun provideAccountHoldItem(@IntentExtras bundle: Bundle): AccountHoldItem = (if (
        Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelable("accountHold", AccountHoldItem::class.java)
    } else bundle.getParcelable<AccountHoldItem>("accountHold"))
        ?: throw IllegalArgumentException("Missing attribute: $EXTRA_ACCOUNT_HOLD")
}
