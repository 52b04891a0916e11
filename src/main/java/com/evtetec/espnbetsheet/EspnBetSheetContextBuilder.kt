/*
 * Collects an origin and turns it into an EspnBetContext; if setOrigin was never called, the built
 * context's origin is null.
 */
package com.evtetec.espnbetsheet

class EspnBetSheetContextBuilder{

    private var origin: BetOrigin? = null

    fun setOrigin(origin: BetOrigin): EspnBetSheetContextBuilder {
        this.origin = origin
        return this
    }

    fun build(): EspnBetContext {
        return EspnBetContext(origin)
    }
}
