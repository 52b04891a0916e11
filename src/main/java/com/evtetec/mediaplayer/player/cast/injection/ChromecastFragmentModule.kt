package com.evtetec.mediaplayer.player.cast.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import dagger.Module

/**
 * Module for vod chromecast fragment injection.
 */
@Module
class ChromecastFragmentModule(fragment: ChromecastFragment) :
    FragmentModule<ChromecastFragment>(fragment)
