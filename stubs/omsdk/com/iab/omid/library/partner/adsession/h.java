// Stand-in for the Open Measurement SDK's ImpressionType (minified `adsession.h`; the OM SDK isn't served).
package com.iab.omid.library.partner.adsession;

public enum h {
    BEGIN_TO_RENDER
}
