/*
 * Fragment module that carries the player fragment into the dependency graph through the
 * FragmentModule base.
 */
package com.evtetec.mediaplayer.player.local.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mediaplayer.player.local.DisneyMediaPlayerFragment

class DisneyMediaPlayerFragmentModule(fragment: DisneyMediaPlayerFragment) : FragmentModule<DisneyMediaPlayerFragment>(fragment)
