package com.evtetec.paywall.accounthold.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.paywall.accounthold.view.AccountHoldView
import dagger.Module
import dagger.Provides

/**
 * Account Hold View Module. Provides the view.
 *
 */
@Module
internal class AccountHoldViewModule {

    /**
     * Provides the View for the Activity.
     *
     * @param stringHelper The Android String Helper.
     * @param exceptionHandler The View Exception Handler.
     * @return The AccountHoldView.
     */
    @Provides
    @MviScope
    fun provideView(
        savedStateRegistry: SavedStateRegistry,
        stringHelper: StringHelper,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>
    ) = AccountHoldView(
        stringHelper,
        savedStateRegistry,
        // Errors are reported tagged with the view class.
        { throwable -> exceptionHandler(AccountHoldView::class.java.toString(), throwable) }
    )
}
