/*
 * Wraps the fragment in the shared FragmentModule so that the subcomponent builder can be given
 * it.
 */
package com.evtetec.bet.accountlink.injection

import com.evtetec.bet.accountlink.BetAccountLinkFragment
import com.evtetec.dependencyinjection.FragmentModule

class BetAccountLinkFragmentModule(
    fragment: BetAccountLinkFragment
) : FragmentModule<BetAccountLinkFragment>(fragment)
