/*
 * Function object that extracts loggedInAffiliatedData from a successful login result, for use
 * wherever a LoginData.LoggedInSuccess mapper is expected.
 */
package com.evtetec.mediaplayer.player.btmp.view

import com.solrotix.watch.sdk.data.LoggedInAffiliatedData
import com.solrotix.watch.sdk.data.LoginData

private object LoggedInAffiliatedDataGetter : (LoginData.LoggedInSuccess) ->
LoggedInAffiliatedData {
    override fun invoke(loggedInSuccess: LoginData.LoggedInSuccess): LoggedInAffiliatedData =
        loggedInSuccess.loggedInAffiliatedData
}
