/*
 * Wires the account hold result, view state and side effect factories into the shared MVI view
 * model. It starts from a default AccountHoldItem with no refresh status.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.paywall.accounthold.view.AccountHoldIntent
import com.solrotix.billing.accounthold.AccountHoldItem

class AccountHoldViewModel(
        resultFactory: AccountHoldResultFactory,
        viewStateFactory: AccountHoldViewStateFactory,
        sideEffectFactory: AccountHoldSideEffectFactory,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadCrumber
) : AndroidMviViewModel<AccountHoldIntent, AccountHoldResult, AccountHoldViewState>(
        resultFactory, viewStateFactory, AccountHoldViewState(AccountHoldItem()), sideEffectFactory, exceptionHandler, breadCrumber)
