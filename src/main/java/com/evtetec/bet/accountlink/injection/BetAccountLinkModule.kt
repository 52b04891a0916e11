/*
 * Builds the screen's subcomponent from an injected builder by first supplying a module that wraps
 * the given fragment.
 */
package com.evtetec.bet.accountlink.injection

import com.evtetec.bet.accountlink.BetAccountLinkFragment

class BetAccountLinkModule {
    @BetAccountLinkScope
    fun subcomponent(
        builder: BetAccountLinkSubcomponent.Builder,
        fragment: BetAccountLinkFragment
    ): BetAccountLinkSubcomponent = builder.module(BetAccountLinkFragmentModule(fragment)).build()
}
