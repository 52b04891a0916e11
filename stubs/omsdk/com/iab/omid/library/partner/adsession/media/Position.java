// Stand-in for the Open Measurement SDK's media Position (the OM SDK isn't served): where an ad stands in its break.
package com.iab.omid.library.partner.adsession.media;

public enum Position {
    PREROLL,
    MIDROLL,
    POSTROLL
}
