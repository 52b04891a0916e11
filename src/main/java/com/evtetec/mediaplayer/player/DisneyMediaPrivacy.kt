/*
 * Supplies the two privacy strings that AdEngineService writes into ad parameters.
 */
package com.evtetec.mediaplayer.player

interface DisneyMediaPrivacy {
    val rdpString: String

    val usPrivacyString: String
}
