/*
 * Error-type names passed to errorOccurred by AuthenticatedMediaSession; each equals the name of
 * the callback that reports it.
 */
package com.evtetec.mediaplayer.player.authvod

internal const val DIRECT_AUTHENTICATION_FAILURE = "onDirectAuthenticationFailure"
internal const val MVPD_AUTHENTICATION_FAILURE = "onMVPDAuthenticationFailure"
internal const val AUTHENTICATION_FAILURE = "onAuthenticationFailure"
internal const val AUTHORIZATION_FAILURE = "onAuthorizedFailure"
