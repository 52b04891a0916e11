/*
 * Callback that receives either a retrieved unid or an error.
 */
package com.solrotix.onboarding.espnonboarding

interface UnidListener {

    fun onUnidRetrieved(unid: String)

    fun onError()

}
