/*
 * Maps an i.b_2 value to the nullable LoggedInAffiliatedData returned by its a() method.
 */
package com.evtetec.mediaplayer.player.local.view

import com.solrotix.watchsdk.data.LoggedInAffiliatedData
import com.solrotix.watchsdk.data.i

private object DisneyMediaPlayerViewUpdateProviderToolBarLogo1 : (i.b_2) -> LoggedInAffiliatedData? {
			override fun invoke(data: i.b_2): LoggedInAffiliatedData? = data.a()
}
