/*
 * Builds the account-hold view model by handing the injected intent, action and result processors
 * and the reducer to AndroidMviViewModel. It also supplies a fixed starting state made from a
 * default AccountHoldItem and the shared AccountHoldStateCombiner.
 */
package com.solrotix.billing.accounthold.viewModel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.billing.accounthold.AccountHoldItem
import unnamed.AccountHoldActionProcessor
import unnamed.AccountHoldAction
import unnamed.AccountHoldIntent
import unnamed.AccountHoldIntentProcessor
import unnamed.AccountHoldReducer
import unnamed.AccountHoldResult
import unnamed.AccountHoldResultProcessor
import unnamed.AccountHoldState

/**
 * The base constructor takes its arguments by position, so this order must match its parameter
 * list. onError and breadCrumber are forwarded unchanged.
 */
class AccountHoldViewModel(
    intentProcessor: AccountHoldIntentProcessor,
    actionProcessor: AccountHoldActionProcessor,
    reducer: AccountHoldReducer,
    resultProcessor: AccountHoldResultProcessor,
    onError: (it: Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<AccountHoldIntent, AccountHoldAction, AccountHoldResult, AccountHoldState>(
    intentProcessor,
    actionProcessor,
    reducer,
    AccountHoldState(AccountHoldItem()),
    AccountHoldStateCombiner.instance,
    resultProcessor,
    onError,
    breadCrumber
)
