// Stand-in for the Open Measurement SDK's AdEvents (the OM SDK isn't served): the unminified name of the minified
// class `a`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession

typealias AdEvents = a
