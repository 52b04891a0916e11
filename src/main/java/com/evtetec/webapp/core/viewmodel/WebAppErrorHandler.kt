/*
 * Declares a callback for reporting a web app launch failure and its reload reason.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.webapp.core.engine.WebAppReloadReason

interface WebAppErrorHandler {

    fun appLaunchError(errorMessage: String?, reason: WebAppReloadReason)
}
