/*
 * An MviFragment over VodChromecastDependencies that adds no members of its own.
 */
package com.evtetec.mediaplayer.player.cast

import com.evtetec.mediaplayer.player.cast.injection.VodChromecastDependencies
import com.evtetec.mvi.MviFragment

class ChromecastFragment : MviFragment<VodChromecastDependencies>()
