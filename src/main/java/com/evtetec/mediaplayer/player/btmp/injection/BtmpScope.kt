/*
 * Defines a runtime-retained scope annotation, used on the fragment and subcomponent providers.
 */
package com.evtetec.mediaplayer.player.btmp.injection

import kotlin.annotation.AnnotationRetention.RUNTIME

@Retention(RUNTIME)
@Suppress("Unused")
annotation class BtmpScope
