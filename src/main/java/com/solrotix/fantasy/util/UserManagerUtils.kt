/*
 * Fetches an anonymous SWID over the network with Volley. Depending on updateCookie, it passes the
 * SWID to the user manager or stores it in the data module.
 */
package com.solrotix.fantasy.util

import android.content.Context

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.solrotix.data.EspnDataModule
import com.solrotix.fantasy.lm.R
import com.solrotix.onboarding.espnonboarding.EspnUserManager
import com.solrotix.utilities.LogHelper
import com.solrotix.utilities.volley.EspnRequestManager
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Blocks a second request while one is pending. It is set after the request is queued and cleared
 * by both listeners.
 */
private var isSwidRequestQueued = false

fun requestAndSetAnonymousSwid(context: Context, updateCookie: Boolean) {
    if (isSwidRequestQueued) return

    EspnRequestManager.getRequestQueue()
    val stringRequest = StringRequest(
            context.resources.getString(R.string.anonymous_swid_url),
            Response.Listener { response ->
                if (!response.isBlank()) {
                    try {
                        val responseJSON = ObjectMapper().readTree(response)

                        // If the response has no SWID field, the lookup gives null and null is
                        // handed on. Invalid JSON is logged instead.
                        if (updateCookie) {
                            EspnUserManager.getInstance().updateAnonymousSwid(responseJSON.get("SWID")?.asText())
                        } else {
                            EspnDataModule.getInstance().setSwid(context, responseJSON.get("SWID")?.asText())
                        }

                    } catch (e: Exception) {
                        LogHelper.e("UserManagerUtils", "Invalid Anonymous SWID response: ${e.message}")
                    }
                } else {
                    LogHelper.e("UserManagerUtils", "Empty Anonymous SWID response: ")
                }
                // Cleared on every completed response, including empty and unparseable ones, so a
                // later call can try again.
                isSwidRequestQueued = false
            },
            Response.ErrorListener {
                LogHelper.e("UserManagerUtils", "Failed to get Anonymous SWID")
                isSwidRequestQueued = false
            }
    )
    stringRequest.retryPolicy = DefaultRetryPolicy()

    // The request manager is initialised with the context before the request is added to its
    // queue.
    EspnRequestManager.init(context)
    EspnRequestManager.getRequestQueue().add(stringRequest)
    isSwidRequestQueued = true
}
