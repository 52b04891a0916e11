/*
 * Cancels the wrapped OkHttp call each time run is invoked.
 */
package com.fentatia.sdk4.internal.account

import okhttp3.Call
import r.b.t.a

class GetUserProfilesCallCanceller(private val call: Call): a {
    override fun run() {
        call.cancel()
    }
}
