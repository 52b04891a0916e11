/*
 * Provides this player screen's courier node, a child of the fullscreen activity courier that
 * carries Unit as its constant context. One is created for each MviScope.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.mvi.inject.MviScope
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class DmpSessionModule {

    @Provides
    @MviScope
    @CourierNode(COURIER_MEDIA_PLAYER_DMP)
    fun provideMediaPlayerCourier(
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") parent: Courier
    ): Courier = ConstantContextCourier(parent = parent, constantContext = Unit)
}
