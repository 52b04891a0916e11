/*
 * Hands a DmpFragment to the generic FragmentModule base, typed to DmpFragment.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mediaplayer.player.dmp.DmpFragment

class DmpFragmentModule(fragment: DmpFragment) : FragmentModule<DmpFragment>(fragment)
