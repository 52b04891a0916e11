package com.solrotix.media.init.ad

/**
 * The ad request values (swid, consent strings, ad id, ad unit, age band …) under the name that the
 * media session parameters use: the same type as [AdInfoSource], which declares those members.
 */
typealias AdParameters = AdInfoSource
