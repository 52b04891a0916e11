// Stand-in for the Open Measurement SDK's CreativeType (minified `adsession.f`; the OM SDK isn't served).
package com.iab.omid.library.partner.adsession;

public enum f {
    VIDEO
}
