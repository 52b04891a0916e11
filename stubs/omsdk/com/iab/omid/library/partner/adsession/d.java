// Stand-in for the Open Measurement SDK's AdSessionContext (minified `adsession.d`; the OM SDK isn't served): the
// partner, the OM script and the verification scripts of a native ad session.
package com.iab.omid.library.partner.adsession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d {
    public final k partner;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;

    private d(k partner, String omidJsScriptContent, List<VerificationScriptResource> verificationScriptResources) {
        this.partner = partner;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
    }

    /** The context of a native ad session. */
    public static d a(k partner, String omidJsScriptContent, List<VerificationScriptResource> verificationScriptResources) {
        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        if (omidJsScriptContent == null) {
            throw new IllegalArgumentException("OM SDK JS script content is null");
        }
        if (verificationScriptResources == null) {
            throw new IllegalArgumentException("VerificationScriptResources is null");
        }
        return new d(partner, omidJsScriptContent,
            Collections.unmodifiableList(new ArrayList<>(verificationScriptResources)));
    }

    /**
     * The context of a native ad session, with its content URL and custom reference data; the stand-in sends
     * nothing, so those two are not kept.
     */
    public static d createNativeAdSessionContext(k partner, String omidJsScriptContent,
                                                 List<VerificationScriptResource> verificationScriptResources,
                                                 String contentUrl, String customReferenceData) {
        return a(partner, omidJsScriptContent, verificationScriptResources);
    }
}
