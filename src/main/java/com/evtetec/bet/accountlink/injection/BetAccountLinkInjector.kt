/*
 * Exposes the fragment under the BetAccountLinkScope annotation for injection.
 */
package com.evtetec.bet.accountlink.injection

import com.evtetec.bet.accountlink.BetAccountLinkFragment

interface BetAccountLinkInjector {
    @BetAccountLinkScope
    fun provideFragment(): BetAccountLinkFragment
}
