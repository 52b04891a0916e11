/*
 * Scoped holder whose builder takes MediaGatewayDependencies and then builds the holder.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.mvi.inject.MviScope

@MviScope
abstract class MediaGatewayInjectorDependencies {
    interface Builder {
        fun mediaGatewayDependencies(instance: MediaGatewayDependencies): Builder
        fun build(): MediaGatewayInjectorDependencies
    }
}
