/*
 * Replaces a Dismiss intent with Idle and passes every other AccountHoldIntent through unchanged;
 * the result depends only on current.
 */
package com.solrotix.billing.accounthold.viewModel

import unnamed.AccountHoldIntent
import unnamed.BiFunction

class AccountHoldStateCombiner : BiFunction<AccountHoldIntent, AccountHoldIntent, AccountHoldIntent> {
  override fun apply(previous: AccountHoldIntent, current: AccountHoldIntent) = if (current is AccountHoldIntent.Dismiss) AccountHoldIntent.Idle else current

  companion object {
    @JvmField
    val instance = AccountHoldStateCombiner()
  }
}
