package com.jalnovo.sdk.session

import io.reactivex.Single

/**
 * The app's answer when the SDK's authentication expired: asked with the error that ended the
 * session, it tells how to get a new one.
 */
interface AuthenticationExpiredCallback {
    fun newSession(error: Throwable): Single<out ReauthorizeMode>
}
