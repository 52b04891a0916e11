// Stand-in for the Open Measurement SDK's VastProperties (the OM SDK isn't served): the unminified name of the minified
// class `d`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession.media

typealias VastProperties = d
