/*
 * Defines shared string constants; COURIER_MEDIA_PLAYER names the courier node injected into the
 * fragment helper.
 */
package com.evtetec.mediaplayer.player.btmp.injection

const val COURIER_MEDIA_PLAYER = "COURIER_MEDIA_PLAYER"

const val PURCHASE_PROVIDER_NAME = "purchaseProvider"

const val TELX_SESSION_MEDIA_PLAYER_SET = "TELX_SESSION_MEDIA_PLAYER_SET"
const val PARENT_COURIER_MEDIA_PLAYER = "PARENT_COURIER_MEDIA_PLAYER"
