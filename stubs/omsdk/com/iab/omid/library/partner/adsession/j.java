// Stand-in for the Open Measurement SDK's Owner (minified `adsession.j`; the OM SDK isn't served): who sends an
// ad session's events.
package com.iab.omid.library.partner.adsession;

public enum j {
    NATIVE
}
