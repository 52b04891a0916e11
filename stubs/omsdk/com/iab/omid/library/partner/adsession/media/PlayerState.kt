// Stand-in for the Open Measurement SDK's PlayerState (the OM SDK isn't served): the unminified name of the minified
// class `b`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession.media

typealias PlayerState = b
