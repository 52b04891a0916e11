package com.evtetec.mediaplayer.player.cast.injection

import javax.inject.Scope

/**
 * Marks the scope for the [VodChromecastDependencies].
 */
@Scope
annotation class VodChromecastScope
