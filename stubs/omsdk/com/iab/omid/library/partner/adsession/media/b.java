// Stand-in for the Open Measurement SDK's PlayerState (minified `adsession.media.b`; the OM SDK isn't served).
package com.iab.omid.library.partner.adsession.media;

public enum b {
    NORMAL,
    FULLSCREEN
}
