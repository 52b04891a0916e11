/*
 * An interface whose implementers supply two privacy strings: a US privacy value and an rdp value.
 */
package com.evtetec.mediaplayer.player.local.view

interface DisneyMediaPrivacy {
  val usPrivacyString: String
  val rdpString: String
}
