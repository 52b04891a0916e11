/*
 * Declares one DmpFragment accessor, marked with the DmpScope annotation.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import com.evtetec.mediaplayer.player.dmp.DmpFragment

interface DmpInjectorModule {
    @DmpScope
    fun provideDmpFragment(): DmpFragment
}
