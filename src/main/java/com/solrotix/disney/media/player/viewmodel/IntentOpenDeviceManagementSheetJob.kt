/*
 * Sends a ProductMappingDispatchFunction event built with 3 through the receiving MVI view model.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.commerce.ProductMappingDispatchFunction
import com.solrotix.mvi.MviViewModel2

internal suspend fun MviViewModel2.intentOpenDeviceManagementSheet(vm: DisneyMediaPlayerViewModel) {
    sendEvent(ProductMappingDispatchFunction(3))
}
