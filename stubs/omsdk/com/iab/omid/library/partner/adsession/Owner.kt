// Stand-in for the Open Measurement SDK's Owner (the OM SDK isn't served): the unminified name of the minified
// class `j`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession

typealias Owner = j
