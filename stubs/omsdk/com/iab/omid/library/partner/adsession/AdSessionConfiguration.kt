// Stand-in for the Open Measurement SDK's AdSessionConfiguration (the OM SDK isn't served): the unminified name of the minified
// class `c`, which it hands on to. Nothing is measured or sent.
package com.iab.omid.library.partner.adsession

typealias AdSessionConfiguration = c
