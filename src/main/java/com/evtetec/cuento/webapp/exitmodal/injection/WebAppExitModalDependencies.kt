/*
 * Carries the exit-modal handler that WebAppExitModalModule wraps in ExitModalBrain.
 */
package com.evtetec.cuento.webapp.exitmodal.injection

import com.evtetec.cuento.webapp.exitmodal.WebAppExitModalHandler

data class WebAppExitModalDependencies(
    val webAppExitModalHandler: WebAppExitModalHandler
)
