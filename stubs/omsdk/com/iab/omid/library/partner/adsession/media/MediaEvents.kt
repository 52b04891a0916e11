// Stand-in for the Open Measurement SDK's MediaEvents (the OM SDK isn't served): the unminified name of the minified
// class `a`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession.media

typealias MediaEvents = a
