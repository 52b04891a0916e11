/*
 * Rethrows any failure as an EnablerConfigException; a null message becomes the text "null".
 */
package com.solrotix.auth.adobe.sdk

import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException

class CheckAuthenticationErrorHandler() {
    suspend fun handle(err: Throwable): Boolean {
        throw EnablerConfigException(err.message.toString())
    }
}
