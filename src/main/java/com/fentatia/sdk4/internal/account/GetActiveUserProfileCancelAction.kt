/*
 * Cancels the wrapped OkHttp call when this Rx action runs.
 */
package com.fentatia.sdk4.internal.account

import io.reactivex.functions.Action
import okhttp3.Call

internal class GetActiveUserProfileCancelAction(private val call: Call) : Action {
    override fun run() = call.cancel()
}
