package com.evtetec.paywall.accounthold.injection

import com.evtetec.dependencyinjection.TypedAppCompatActivityBindingModule
import com.evtetec.paywall.accounthold.AccountHoldActivity

/**
 * Module for the [AccountHoldActivity]
 */
@Suppress("EmptyFunctionBlock")
interface AccountHoldActivityModule : TypedAppCompatActivityBindingModule<AccountHoldActivity>
