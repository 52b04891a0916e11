/*
 * Binds the generic MviToolbarActivityModule contract to FullscreenPlayerActivity, adding no
 * members.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import com.evtetec.dependencyinjection.MviToolbarActivityModule
import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity

interface FullscreenPlayerActivityModule : MviToolbarActivityModule<FullscreenPlayerActivity>
