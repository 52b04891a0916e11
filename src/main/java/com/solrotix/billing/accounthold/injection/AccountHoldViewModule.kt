/*
 * Supplies the account hold view as a singleton, giving it the translation manager and an error
 * callback that forwards each throwable to the view exception handler under the view's class name.
 */
package com.solrotix.billing.accounthold.injection

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.solrotix.billing.accounthold.view.AccountHoldView
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.TranslationManager

@Module
class AccountHoldViewModule {

    @Singleton
    @Provides
    fun provideView(
        translationManager: TranslationManager,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ) = AccountHoldView(
        translationManager,
        { throwable -> exceptionHandler(AccountHoldView::class.java.name, throwable) }
    )
}
