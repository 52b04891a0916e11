// Stand-in for the Open Measurement SDK's AdSessionConfiguration (minified `adsession.c`; the OM SDK isn't served):
// what an ad session measures and who sends its events.
package com.iab.omid.library.partner.adsession;

public final class c {
    public final f creativeType;
    public final h impressionType;
    public final j impressionOwner;
    public final j mediaEventsOwner;

    private c(f creativeType, h impressionType, j impressionOwner, j mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    /** The configuration of one ad session. */
    public static c a(f creativeType, h impressionType, j impressionOwner, j mediaEventsOwner) {
        if (creativeType == null) {
            throw new IllegalArgumentException("CreativeType is null");
        }
        if (impressionType == null) {
            throw new IllegalArgumentException("ImpressionType is null");
        }
        if (impressionOwner == null) {
            throw new IllegalArgumentException("Impression owner is null");
        }
        return new c(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }

    /**
     * The configuration of one ad session, with the verification-script isolation flag; the stand-in loads no
     * verification script, so the flag changes nothing.
     */
    public static c createAdSessionConfiguration(f creativeType, h impressionType, j impressionOwner,
                                                 j mediaEventsOwner, boolean isolateVerificationScripts) {
        return a(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
