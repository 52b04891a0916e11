// Stand-in for the Open Measurement SDK's minified name `adsession.l` (the OM SDK isn't served): the same class as
// VerificationScriptResource, which it hands on to.
package com.iab.omid.library.partner.adsession

typealias l = VerificationScriptResource
