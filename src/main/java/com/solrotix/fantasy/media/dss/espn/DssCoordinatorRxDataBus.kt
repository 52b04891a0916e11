/*
 * Single lazily built bus of DssCoordinatorMediaEvent, shared by all posters and subscribers
 * through instance.
 */
package com.solrotix.fantasy.media.dss.espn

class DssCoordinatorRxDataBus private constructor() : EspnGenericRxDataBus<DssCoordinatorMediaEvent>("DssCoordinatorRxDataBus") {

    companion object {
        val instance : DssCoordinatorRxDataBus by lazy { DssCoordinatorRxDataBus() }
    }
}
