/*
 * Wraps a player fragment in the shared fragment module so the dependency builder can receive it.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mediaplayer.player.btmp.BtmpFragment

class BtmpFragmentModule(fragment: BtmpFragment) : FragmentModule<BtmpFragment>(fragment)
