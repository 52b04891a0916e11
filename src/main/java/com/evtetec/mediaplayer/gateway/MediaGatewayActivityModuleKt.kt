/*
 * Name of the courier node that the gateway injector provides.
 */
package com.evtetec.mediaplayer.gateway

const val COURIER_MEDIA_GATEWAY = "COURIER_MEDIA_GATEWAY"
