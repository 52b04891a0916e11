/*
 * Drives the native proxy's lifecycle for one playback session. initProxy hands native code a
 * MediaXPlaybackSession wrapper plus the shared interstitial controller, deInitProxy tears it
 * down, and reInitIfNecessary restores it with the last session.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.Player2
import com.jalvivik.androidmediaplugin.PluginRegistry2

import javax.inject.Inject

import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils

class MelProxyApi(
  ampProvider: PluginRegistry2?,
  private val melProxy: NativeMelProxy,
  ) {
  private var isInit =  false
  private var playbackSession: Player2? = null
  private val interstitialController = MediaXInterstitialController()
  private var ampProvider: PluginRegistry2? = null

  @Inject
  constructor(ampProvider: PluginRegistry2?) : this(ampProvider, NativeMelProxyImpl())

  fun initProxy(playbackSession: Player2) {
    isInit = true
    this.playbackSession = playbackSession
    melProxy.nInitProxy(Java2RustUtils.createInstance(MediaXPlaybackSession(playbackSession, interstitialController)),
            Java2RustUtils.createInstance(interstitialController))
  }

  fun deInitProxy() {
    isInit = false
    melProxy.nDeInitProxy()
    // The controller is cleared after native teardown because the same instance is handed out
    // again by a later initProxy.
    interstitialController.clear()
  }

  fun injectRecipe(recipe: String): String {
    return melProxy.nInjectRecipe(Java2RustUtils.createInstance(recipe)).getOrDeserializeJavaObject<String>()
  }

  fun reInitIfNecessary() {
    // playbackSession survives deInitProxy, so this re-inits only after an initProxy followed by a
    // deInitProxy.
    if (!isInit && playbackSession != null) {
      initProxy(playbackSession!!)
    }
  }
}
