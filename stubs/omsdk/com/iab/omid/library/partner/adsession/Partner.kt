// Stand-in for the Open Measurement SDK's Partner (the OM SDK isn't served): the unminified name of the minified
// class `k`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession

typealias Partner = k
