package com.solrotix.media.init.ad

/**
 * The ad identity of an authenticated session (swid, TCF string, additional consent, privacy
 * opt-out) under the name that the media session parameters use: the same type as
 * [StreamsAdParameters], which holds those four values in that order.
 */
typealias AdIdentityParameters = StreamsAdParameters
