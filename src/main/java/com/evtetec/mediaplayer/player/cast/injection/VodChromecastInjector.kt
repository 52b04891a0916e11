package com.evtetec.mediaplayer.player.cast.injection

import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Injector class for vod chromecast fragment.
 */
@Module(subcomponents = [VodChromecastInjectorSubcomponent::class])
interface VodChromecastInjector {

    /**
     * Binds this subcomponent's injector factory to its builder.
     */
    @Binds
    @IntoMap
    @ClassKey(ChromecastFragment::class)
    fun bindFragmentInjectorFactory(builder: VodChromecastInjectorSubcomponent.Factory)
            : AndroidInjector.Factory<*>
}
